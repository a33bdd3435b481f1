/*
 * Wraps one page of EmployeeCommissionBean rows together with paging counters and a nested ObjBean
 * of summed figures. The counters, the list and the totals are set separately and never checked
 * against each other, so totalPages need not agree with totalRecords and pageSize, and the ObjBean
 * totals need not equal the sums over the records.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class EmployeeCommissionEntity implements Serializable {

    /**
     * No range is enforced; currentPage can be set above totalPages or below 1 and is stored as
     * given.
     */
    private int currentPage;
    private ObjBean obj;
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * Holds the list reference passed to setRecords, not a copy, and is null until set; changes
     * made through getRecords reach this same list.
     */
    private List<EmployeeCommissionBean> records;

    public int getCurrentPage() {
        return currentPage;
    }

    public ObjBean getObj() {
        return obj;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<EmployeeCommissionBean> getRecords() {
        return records;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecords(List<EmployeeCommissionBean> records) {
        this.records = records;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * Static so it can be built without an outer instance, and Serializable because the outer obj
     * field holds it; without that, serializing an entity with a non-null obj would throw
     * NotSerializableException.
     */
    public static class ObjBean implements Serializable {

        private int totalAmount;
        private int totalBasicWage;
        private int totalRechargeRateAmount;
        private int totalSaleRateAmount;
        private int totalWholeRateAmount;

        public int getTotalAmount() {
            return totalAmount;
        }

        public int getTotalBasicWage() {
            return totalBasicWage;
        }

        public int getTotalRechargeRateAmount() {
            return totalRechargeRateAmount;
        }

        public int getTotalSaleRateAmount() {
            return totalSaleRateAmount;
        }

        public int getTotalWholeRateAmount() {
            return totalWholeRateAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTotalBasicWage(int totalBasicWage) {
            this.totalBasicWage = totalBasicWage;
        }

        public void setTotalRechargeRateAmount(int totalRechargeRateAmount) {
            this.totalRechargeRateAmount = totalRechargeRateAmount;
        }

        public void setTotalSaleRateAmount(int totalSaleRateAmount) {
            this.totalSaleRateAmount = totalSaleRateAmount;
        }

        public void setTotalWholeRateAmount(int totalWholeRateAmount) {
            this.totalWholeRateAmount = totalWholeRateAmount;
        }
    }

}
