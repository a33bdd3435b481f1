/*
 * Holds one page of per-order stock results, each row with stock before, stock after and a
 * difference, plus an ObjBean of totals. Unlike StockPdOrderListEntity, every count here is a
 * String. Absent values therefore stay null, and callers must parse them before any arithmetic.
 * The types only store and return values, and the static nested classes can be used or serialized
 * without the page object.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class StockYkTableEntity implements Serializable {

    /**
     * The counters are not checked against each other or against the length of records.
     */
    private int currentPage;
    private ObjBean obj;
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * The list is stored and handed out by reference, never copied, so edits made through
     * getRecords() change this object.
     */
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
     * Totals carried as text. Nothing here recomputes them from records, so they are exactly what
     * the setters received.
     */
    public static class ObjBean implements Serializable {

        private String totalAfterStock;
        private String totalBeforeStock;
        private String totalDiffStock;
        private String totalOrderNo;

        public String getTotalOrderNo() {
            return totalOrderNo;
        }

        public void setTotalOrderNo(String totalOrderNo) {
            this.totalOrderNo = totalOrderNo;
        }

        public String getTotalAfterStock() {
            return totalAfterStock;
        }

        public String getTotalBeforeStock() {
            return totalBeforeStock;
        }

        public String getTotalDiffStock() {
            return totalDiffStock;
        }

        public void setTotalAfterStock(String totalAfterStock) {
            this.totalAfterStock = totalAfterStock;
        }

        public void setTotalBeforeStock(String totalBeforeStock) {
            this.totalBeforeStock = totalBeforeStock;
        }

        public void setTotalDiffStock(String totalDiffStock) {
            this.totalDiffStock = totalDiffStock;
        }
    }

    /**
     * One order row. All its values are Strings, so a missing stock figure is null rather than 0.
     */
    public static class RecordsBean implements Serializable {

        private String afterStock;
        private String beforeStock;
        private String checkOrderId;
        private String checkOrderNo;
        /**
         * The order time is kept as an unparsed string, in whatever format it was set.
         */
        private String checkOrderTime;
        private String diffStock;
        private String storeName;

        public String getAfterStock() {
            return afterStock;
        }

        public String getBeforeStock() {
            return beforeStock;
        }

        public String getCheckOrderId() {
            return checkOrderId;
        }

        public String getCheckOrderNo() {
            return checkOrderNo;
        }

        public String getCheckOrderTime() {
            return checkOrderTime;
        }

        public String getDiffStock() {
            return diffStock;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setAfterStock(String afterStock) {
            this.afterStock = afterStock;
        }

        public void setBeforeStock(String beforeStock) {
            this.beforeStock = beforeStock;
        }

        public void setCheckOrderId(String checkOrderId) {
            this.checkOrderId = checkOrderId;
        }

        public void setCheckOrderNo(String checkOrderNo) {
            this.checkOrderNo = checkOrderNo;
        }

        public void setCheckOrderTime(String checkOrderTime) {
            this.checkOrderTime = checkOrderTime;
        }

        public void setDiffStock(String diffStock) {
            this.diffStock = diffStock;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
