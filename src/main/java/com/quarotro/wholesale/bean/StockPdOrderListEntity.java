/*
 * Holds one page of stock-check order results: paging counters, a list of RecordsBean rows, and an
 * ObjBean whose total is kept as text. The outer class and both nested classes only store and
 * return values, with no logic of their own. Unset ints therefore read 0 and unset references read
 * null. The nested classes are static, so a row or summary can be passed around or serialized
 * without the page object.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping a field changes that value, and copies serialized before the change
 * no longer load.
 */
public class StockPdOrderListEntity implements Serializable {

    /**
     * The paging counters are stored exactly as given. Nothing here checks that currentPage lies
     * within totalPages or that the size of records matches pageSize.
     */
    private int currentPage;
    private ObjBean obj;
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * The list reference is stored and returned as is, never copied, so changes made through
     * getRecords() show up in this page object. It is null until setRecords is called.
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
     * Summary for the query rather than for one row. Because total is a String, a caller must
     * parse it before doing arithmetic, and it is null when it was never set.
     */
    public static class ObjBean implements Serializable {

        private String total;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * One stock-check row. The stock counts here are ints, unlike the String counts in
     * StockYkTableEntity, so a missing count reads 0 and cannot be told apart from a real zero.
     */
    public static class RecordsBean implements Serializable {

        private String checkFlowNo;//盘点流水号
        private int afterStock;//盘点后库存
        private int beforeStock;//盘点前库存
        private String checkFlowId;//盘点记录id
        private String checkOrderNo;//盘点记录编号
        /**
         * Both time fields, this one and stockCheckTime, are plain Strings with no parsing or
         * validation, so their format is whatever the setter was given.
         */
        private String checkOrderTime;//盈亏时间/复盘前盘点时间
        private String confirmEmpName;//确认人
        private int diffStock;//商品数量/盈亏数量
        private String stockCheckEmpName;//盘点人
        private String stockCheckFlowId;//盘点单id
        private String stockCheckFlowNo;//盘点流水号
        private String stockCheckNumber;//盘点单编号
        private String stockCheckTime;//	复盘后盘点时间
        private String storeName;//所属门店

        /**
         * This is the only field in the row with a starting value. A newly constructed row reports
         * "0" until setCheckStatus replaces it.
         */
        private String checkStatus = "0";

        public int getAfterStock() {
            return afterStock;
        }

        public int getBeforeStock() {
            return beforeStock;
        }

        public String getCheckFlowId() {
            return checkFlowId;
        }

        public String getCheckFlowNo() {
            return checkFlowNo;
        }

        public String getCheckOrderNo() {
            return checkOrderNo;
        }

        public String getCheckOrderTime() {
            return checkOrderTime;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getConfirmEmpName() {
            return confirmEmpName;
        }

        public int getDiffStock() {
            return diffStock;
        }

        public String getStockCheckEmpName() {
            return stockCheckEmpName;
        }

        public String getStockCheckFlowId() {
            return stockCheckFlowId;
        }

        public String getStockCheckFlowNo() {
            return stockCheckFlowNo;
        }

        public String getStockCheckNumber() {
            return stockCheckNumber;
        }

        public String getStockCheckTime() {
            return stockCheckTime;
        }

        public String getStoreName() {
            return storeName;
        }


        public void setAfterStock(int afterStock) {
            this.afterStock = afterStock;
        }

        public void setBeforeStock(int beforeStock) {
            this.beforeStock = beforeStock;
        }

        public void setCheckFlowId(String checkFlowId) {
            this.checkFlowId = checkFlowId;
        }

        public void setCheckFlowNo(String checkFlowNo) {
            this.checkFlowNo = checkFlowNo;
        }

        public void setCheckOrderNo(String checkOrderNo) {
            this.checkOrderNo = checkOrderNo;
        }

        public void setCheckOrderTime(String checkOrderTime) {
            this.checkOrderTime = checkOrderTime;
        }

        /**
         * Accepts any string, including null, which then replaces the "0" default.
         */
        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setConfirmEmpName(String confirmEmpName) {
            this.confirmEmpName = confirmEmpName;
        }

        public void setDiffStock(int diffStock) {
            this.diffStock = diffStock;
        }

        public void setStockCheckEmpName(String stockCheckEmpName) {
            this.stockCheckEmpName = stockCheckEmpName;
        }

        public void setStockCheckFlowId(String stockCheckFlowId) {
            this.stockCheckFlowId = stockCheckFlowId;
        }

        public void setStockCheckFlowNo(String stockCheckFlowNo) {
            this.stockCheckFlowNo = stockCheckFlowNo;
        }

        public void setStockCheckNumber(String stockCheckNumber) {
            this.stockCheckNumber = stockCheckNumber;
        }

        public void setStockCheckTime(String stockCheckTime) {
            this.stockCheckTime = stockCheckTime;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
