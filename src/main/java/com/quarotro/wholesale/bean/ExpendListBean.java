/*
 * Holds one page of expenditure rows, each a RecordsBean, along with paging counters and an
 * ObjBean carrying a single totalAmount. The outer class, ObjBean and RecordsBean are all plain
 * getter/setter holders; none of them sorts, filters or totals anything. The nested classes are
 * static and Serializable so each can be created on its own and travel inside a serialized outer
 * instance.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class ExpendListBean implements Serializable {

    private int currentPage;
    private ObjBean obj;
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * Stores the caller's list by reference and is null until setRecords runs, so iterating
     * getRecords on a new instance throws NullPointerException.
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

    public void setObj(ObjBean obj) {
        this.obj = obj;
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

    public static class ObjBean implements Serializable {

        /**
         * Set on its own and not computed from the rows' totalAmount values; a page whose rows
         * hold 30 and 20 can still carry any total here.
         */
        private int totalAmount;

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

    /**
     * One expenditure row; every field is copied in and out as is, with no validation.
     */
    public static class RecordsBean implements Serializable {

        /**
         * Times are kept as Strings, not parsed dates, so their format depends on whoever sets
         * them, and comparing two of them as Strings orders them character by character.
         */
        private String createTime;
        private int empId;
        private String empName;
        private int expendOrderNo;
        private String expendTime;
        /**
         * A plain int with no checked range; the class attaches no meaning to its values.
         */
        private int expendType;
        /**
         * An int rather than a boolean, so setIsDelete accepts values other than 0 and 1.
         */
        private int isDelete;
        /**
         * merchantId and storeId are ids only; storeName and empName are stored beside them
         * separately, so nothing keeps a name in step with its id.
         */
        private int merchantId;
        private String remark;
        private int storeId;
        private String storeName;
        private int totalAmount;
        private int tradeStatus;
        private String updateTime;

        public String getCreateTime() {
            return createTime;
        }

        public int getEmpId() {
            return empId;
        }

        public String getEmpName() {
            return empName;
        }

        public int getExpendOrderNo() {
            return expendOrderNo;
        }

        public String getExpendTime() {
            return expendTime;
        }

        public int getExpendType() {
            return expendType;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public String getRemark() {
            return remark;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public int getTradeStatus() {
            return tradeStatus;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEmpId(int empId) {
            this.empId = empId;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public void setExpendOrderNo(int expendOrderNo) {
            this.expendOrderNo = expendOrderNo;
        }

        public void setExpendTime(String expendTime) {
            this.expendTime = expendTime;
        }

        public void setExpendType(int expendType) {
            this.expendType = expendType;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTradeStatus(int tradeStatus) {
            this.tradeStatus = tradeStatus;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
