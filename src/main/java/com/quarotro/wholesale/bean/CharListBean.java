/*
 * Holds one page of dated price and profit rows with a summary block, as a serializable bean of
 * getters and setters. The top level holds paging figures, an ObjBean of totals and a list of
 * RecordsBean rows. Nothing is computed: the totals and paging figures are stored exactly as set
 * and never checked against the rows. Numeric fields are int and start at 0, while obj and records
 * start as null.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class CharListBean implements Serializable {

    private int currentPage;
    private ObjBean obj;
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    private List<RecordsBean> records;

    public int getCurrentPage() {
        return currentPage;
    }

    public ObjBean getObj() {
        return obj;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public List<RecordsBean> getRecords() {
        return records;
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

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * totalProfit is set directly, not worked out from totalPrice and entryPrice; for example, 100
     * and 60 give 40 only if a caller sets 40.
     */
    public static class ObjBean implements Serializable {

        private int entryPrice;
        private int number;
        private int totalPrice;
        private int totalProfit;

        public int getEntryPrice() {
            return entryPrice;
        }

        public int getNumber() {
            return number;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public int getTotalProfit() {
            return totalProfit;
        }

        public void setEntryPrice(int entryPrice) {
            this.entryPrice = entryPrice;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setTotalProfit(int totalProfit) {
            this.totalProfit = totalProfit;
        }
    }

    /**
     * One row per date string, which is never parsed, so any text or null is accepted; profit is
     * stored as given, not derived from the other fields.
     */
    public static class RecordsBean implements Serializable {

        private String date;
        private int entryPrice;
        private int number;
        private int profit;
        private int totalPrice;

        public String getDate() {
            return date;
        }

        public int getEntryPrice() {
            return entryPrice;
        }

        public int getNumber() {
            return number;
        }

        public int getProfit() {
            return profit;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEntryPrice(int entryPrice) {
            this.entryPrice = entryPrice;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setProfit(int profit) {
            this.profit = profit;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
