/*
 * Holds one page of the supplier list: the FactoryBean records and the page number they belong to.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /provider/list.
 */
public class FactoryEntity implements Serializable {
    private List<FactoryBean> records;
    private int currentPage;

    public List<FactoryBean> getRecords() {
        return records;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
