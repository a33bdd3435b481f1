/*
 * Holds one page of dispatch documents: the paging counters plus a list of RecordsBean rows. Each
 * row describes one dispatch with its order number, time, count, total price, type, source and
 * target store names, trade status and a myOrder flag. The outer class and its rows both implement
 * Serializable. Values come in through setters without checks, so totalPages and totalRecords are
 * never compared with records.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class DeploymentDocumentsBean implements Serializable {

    /**
     * Page counters are ints that default to 0. Nothing here derives totalPages from totalRecords
     * and pageSize. For example, 45 records at 20 per page need the caller to set 3.
     */
    private int currentPage;
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * Rows of the current page, stored by reference; null until setRecords is called.
     */
    private List<RecordsBean> records;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<RecordsBean> getRecords() {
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

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * Summary row for one dispatch. DispatchDetailBean carries fuller detail using the same
     * dispatch field names.
     */
    public static class RecordsBean implements Serializable {
        private int dispatchCount;
        private String dispatchOrderNo;
        private String dispatchTime;
        /**
         * Total price as an int, whereas DispatchDetailBean holds dispatchTotalPrice as a long.
         */
        private int dispatchTotalPrice;
        private int dispatchType;
        private String storeName;
        private String targetStoreName;
        private int tradeStatus;
        /**
         * Defaults to false here, while DispatchDetailBean starts its myOrder at true, so an unset
         * value reads differently in the two types.
         */
        private boolean myOrder;

        public int getDispatchCount() {
            return dispatchCount;
        }

        public String getDispatchOrderNo() {
            return dispatchOrderNo;
        }

        public String getDispatchTime() {
            return dispatchTime;
        }

        public int getDispatchTotalPrice() {
            return dispatchTotalPrice;
        }

        public int getDispatchType() {
            return dispatchType;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getTargetStoreName() {
            return targetStoreName;
        }

        public int getTradeStatus() {
            return tradeStatus;
        }

        public boolean isMyOrder() {
            return myOrder;
        }

        public void setDispatchCount(int dispatchCount) {
            this.dispatchCount = dispatchCount;
        }

        public void setDispatchOrderNo(String dispatchOrderNo) {
            this.dispatchOrderNo = dispatchOrderNo;
        }

        public void setDispatchTime(String dispatchTime) {
            this.dispatchTime = dispatchTime;
        }

        public void setDispatchTotalPrice(int dispatchTotalPrice) {
            this.dispatchTotalPrice = dispatchTotalPrice;
        }

        public void setDispatchType(int dispatchType) {
            this.dispatchType = dispatchType;
        }

        public void setMyOrder(boolean myOrder) {
            this.myOrder = myOrder;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setTargetStoreName(String targetStoreName) {
            this.targetStoreName = targetStoreName;
        }

        public void setTradeStatus(int tradeStatus) {
            this.tradeStatus = tradeStatus;
        }
    }
}
