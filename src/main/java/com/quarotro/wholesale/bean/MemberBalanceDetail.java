/*
 * Carries one page of member balance history plus a summary: paging counters, an Obj with three
 * int totals, and a list of Records entries, each a plain serializable holder with getters and
 * setters. Nothing here computes totals from the records. Nothing keeps the paging counters
 * consistent with each other or with the list size, so each holds whatever was last set.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * totalPages is not derived from totalRecords and pageSize. Setting totalRecords to 45 and
 * pageSize to 20 leaves totalPages at 0 until setTotalPages(3) is called, and currentPage is
 * likewise never checked against totalPages.
 */
public class MemberBalanceDetail implements Serializable {

    private int currentPage;
    private Obj obj;
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * Null until setRecords is called. getRecords returns the stored list itself, so a caller that
     * adds to or clears it changes this object's contents.
     */
    private List<Records> records;

    public int getCurrentPage() {
        return currentPage;
    }

    public Obj getObj() {
        return obj;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<Records> getRecords() {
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

    public void setRecords(List<Records> records) {
        this.records = records;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * The three int totals in Obj are kept apart from the same-named fields in each Records entry,
     * so changing a Records amount does not update obj. Each int holds at most 2,147,483,647.
     */
    public static class Obj implements Serializable {

        private int addupConsumeAmount;
        private int amount;
        private int givenAmount;

        public int getAddupConsumeAmount() {
            return addupConsumeAmount;
        }

        public int getAmount() {
            return amount;
        }

        public int getGivenAmount() {
            return givenAmount;
        }

        public void setAddupConsumeAmount(int addupConsumeAmount) {
            this.addupConsumeAmount = addupConsumeAmount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setGivenAmount(int givenAmount) {
            this.givenAmount = givenAmount;
        }
    }

    public static class Records implements Serializable {

        private int addupConsumeAmount;
        private int amount;
        private int givenAmount;
        private String createTime;
        private String remark;
        private int totalAmount;
        private String storeName;
        private String rechargeEmpName;
        private String rechargeType;

        public int getAddupConsumeAmount() {
            return addupConsumeAmount;
        }

        public int getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getGivenAmount() {
            return givenAmount;
        }

        public String getRechargeEmpName() {
            return rechargeEmpName;
        }

        public String getRechargeType() {
            return rechargeType;
        }

        public String getRemark() {
            return remark;
        }

        public String getStoreName() {
            return storeName;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setAddupConsumeAmount(int addupConsumeAmount) {
            this.addupConsumeAmount = addupConsumeAmount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGivenAmount(int givenAmount) {
            this.givenAmount = givenAmount;
        }

        public void setRechargeEmpName(String rechargeEmpName) {
            this.rechargeEmpName = rechargeEmpName;
        }

        public void setRechargeType(String rechargeType) {
            this.rechargeType = rechargeType;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * Builds a one-line dump of all nine fields and quotes the String ones in single quotes. A
         * null createTime prints as createTime='null', so in logs a null value and the text null
         * look the same. Obj and the outer class keep Object's default toString.
         */
        @Override
        public String toString() {
            return "Records{" +
                    "addupConsumeAmount=" + addupConsumeAmount +
                    ", amount=" + amount +
                    ", givenAmount=" + givenAmount +
                    ", createTime='" + createTime + '\'' +
                    ", remark='" + remark + '\'' +
                    ", totalAmount=" + totalAmount +
                    ", storeName='" + storeName + '\'' +
                    ", rechargeEmpName='" + rechargeEmpName + '\'' +
                    ", rechargeType='" + rechargeType + '\'' +
                    '}';
        }
    }

}
