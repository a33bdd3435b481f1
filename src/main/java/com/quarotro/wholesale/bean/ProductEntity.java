/*
 * Holds one page of product items with the page number and the total record count, both ints that
 * default to 0.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of POST /product/list.
 */
public class ProductEntity implements Serializable {
    private List<ProductItemBean> records;
    private int currentPage;
    private int totalRecords;

    public List<ProductItemBean> getRecords() {
        return records;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalRecords() {
        return totalRecords;
    }
}
