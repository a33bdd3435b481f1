/*
 * Carries one page of a member's past orders: page number and size, total pages and records, the
 * HistoricalOrdersBean list for the page, and an Obj of order totals. The accessors only move
 * values in and out. Keeping the counts consistent with the list is left to whoever fills the
 * object.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会员历史订单
 */

public class MemberOrdersBean implements Serializable{

    private int currentPage;
    private Obj obj;
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    private List<HistoricalOrdersBean> records;

    public int getCurrentPage() {
        return currentPage;
    }

    public Obj getObj() {
        return obj;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<HistoricalOrdersBean> getRecords() {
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

    public void setObj(Obj obj) {
        this.obj = obj;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The list is stored as passed, not copied. A null page list stays null, so callers that
     * iterate it must check first.
     */
    public void setRecords(List<HistoricalOrdersBean> records) {
        this.records = records;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * Counts in Obj are int values, while prices and profit are long values. No field here derives
     * profit from totalPrice and actualPrice; all three are stored independently, exactly as set.
     */
    public static class Obj implements Serializable {

        private long actualPrice;
        private int listCount;
        private long profit;
        private int totalCount;
        private long totalPrice;

        public long getActualPrice() {
            return actualPrice;
        }

        public int getListCount() {
            return listCount;
        }

        public long getProfit() {
            return profit;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public long getTotalPrice() {
            return totalPrice;
        }

        public void setActualPrice(long actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setListCount(int listCount) {
            this.listCount = listCount;
        }

        public void setProfit(long profit) {
            this.profit = profit;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPrice(long totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
