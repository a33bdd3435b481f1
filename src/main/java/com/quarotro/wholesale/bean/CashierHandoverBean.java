/*
 * Carries one page of cashier handover records with its paging figures, as a serializable bean
 * with no logic. Paging starts at page 1 with 20 records a page, totalPages and totalRecords start
 * at 0, and records starts as null. So a new bean reports page 1 of 0 until a caller fills it in.
 * Each Record holds one handover's amounts as long values and its labels and time as strings.
 * Nothing checks that the amounts add up or that the paging figures match the list.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class CashierHandoverBean implements Serializable {

    /**
     * Starts at 1, not 0, so pages count from one unless a caller sets another value.
     */
    private int currentPage = 1;
    /**
     * Starts at 20 but is not tied to the list, so records of any length are accepted, for example
     * 7 items with pageSize still 20.
     */
    private int pageSize = 20;
    private List<Record> records;
    /**
     * Not computed from totalRecords and pageSize: 45 records at 20 a page reads as 3 pages only
     * if a caller sets 3; otherwise it stays 0.
     */
    private int totalPages;
    private int totalRecords;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<Record> getRecords() {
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

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * The amounts come in Xj and Other pairs for rechange, refund and sale, beside box, reserve,
     * reserve-before and submit amounts; all are long and none is checked against another.
     */
    public static class Record implements Serializable {

        private long boxAmount;
        private String deviceId;
        private String empName;
        private long rechangeOtherAmount;
        private long rechangeXjAmount;
        private long refundOtherAmount;
        private long refundXjAmount;
        private long reserveAmount;
        private long reserveBeforeAmount;
        private long saleOtherAmount;
        private long saleXjAmount;
        private String storeName;
        private long submitAmount;
        private String submitId;
        /**
         * Kept as a raw string, so no date is parsed and no format is checked here.
         */
        private String time;

        public long getBoxAmount() {
            return boxAmount;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getEmpName() {
            return empName;
        }

        public long getRechangeOtherAmount() {
            return rechangeOtherAmount;
        }

        public long getRechangeXjAmount() {
            return rechangeXjAmount;
        }

        public long getRefundOtherAmount() {
            return refundOtherAmount;
        }

        public long getRefundXjAmount() {
            return refundXjAmount;
        }

        public long getReserveAmount() {
            return reserveAmount;
        }

        public long getReserveBeforeAmount() {
            return reserveBeforeAmount;
        }

        public long getSaleOtherAmount() {
            return saleOtherAmount;
        }

        public long getSaleXjAmount() {
            return saleXjAmount;
        }

        public String getStoreName() {
            return storeName;
        }

        public long getSubmitAmount() {
            return submitAmount;
        }

        public String getSubmitId() {
            return submitId;
        }

        public String getTime() {
            return time;
        }

        public void setBoxAmount(long boxAmount) {
            this.boxAmount = boxAmount;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public void setRechangeOtherAmount(long rechangeOtherAmount) {
            this.rechangeOtherAmount = rechangeOtherAmount;
        }

        public void setRechangeXjAmount(long rechangeXjAmount) {
            this.rechangeXjAmount = rechangeXjAmount;
        }

        public void setRefundOtherAmount(long refundOtherAmount) {
            this.refundOtherAmount = refundOtherAmount;
        }

        public void setRefundXjAmount(long refundXjAmount) {
            this.refundXjAmount = refundXjAmount;
        }

        public void setReserveAmount(long reserveAmount) {
            this.reserveAmount = reserveAmount;
        }

        public void setReserveBeforeAmount(long reserveBeforeAmount) {
            this.reserveBeforeAmount = reserveBeforeAmount;
        }

        public void setSaleOtherAmount(long saleOtherAmount) {
            this.saleOtherAmount = saleOtherAmount;
        }

        public void setSaleXjAmount(long saleXjAmount) {
            this.saleXjAmount = saleXjAmount;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setSubmitAmount(long submitAmount) {
            this.submitAmount = submitAmount;
        }

        public void setSubmitId(String submitId) {
            this.submitId = submitId;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
