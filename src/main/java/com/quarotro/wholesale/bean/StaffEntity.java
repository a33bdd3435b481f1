/*
 * Wraps one page of staff: currentPage gives the page number and records holds the StaffBean rows
 * of that page.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /system/emp/list.
 */
public class StaffEntity implements Serializable {
    private int currentPage;
    private List<StaffBean> records;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<StaffBean> getRecords() {
        return records;
    }
}
