/*
 * Holds one page of product lines and its page number. There is no total count, so this bean alone
 * can't show when paging has reached the end.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /warehouse/purchase/findProductPage.
 */
public class SalesProductListEntity implements Serializable {
    private List<ProductInfoListBean> records;
    private int currentPage;

    public List<ProductInfoListBean> getRecords() {
        return records;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
