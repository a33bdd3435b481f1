/*
 * Holds one page of provider rows plus paging counters and an ObjBean with three summary Strings.
 * Its getters and setters sit in pairs and only store and return values, so no totals, balances or
 * page counts are worked out here. The nested classes are static and Serializable so an instance
 * serializes along with its obj and its records.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class FactoryAccountEntity implements Serializable {

    private int currentPage;
    private ObjBean obj;
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * The caller's list kept by reference and null until setRecords runs, so a new instance yields
     * null from getRecords.
     */
    private List<RecordsBean> records;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Shares the junctionOwe, junctionRemaining and totalCount names with
     * FactoryAccountDetialEntity.ObjBean but is a separate, smaller class, so values move between
     * them only by copying field by field.
     */
    public static class ObjBean implements Serializable {

        private String junctionOwe;
        private String junctionRemaining;
        private String totalCount;

        public String getJunctionOwe() {
            return junctionOwe;
        }

        public void setJunctionOwe(String junctionOwe) {
            this.junctionOwe = junctionOwe;
        }

        public String getJunctionRemaining() {
            return junctionRemaining;
        }

        public void setJunctionRemaining(String junctionRemaining) {
            this.junctionRemaining = junctionRemaining;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }
    }

    public static class RecordsBean implements Serializable {

        private String address;
        /**
         * A String while providerId and state are ints; a balance of "-20" is stored as text and
         * its sign is never checked.
         */
        private String balance;
        /**
         * Free text; no date format or parsing is applied.
         */
        private String lastPurchase;
        private String mobile;
        /**
         * The only numeric id in a row; providerName is stored separately, so nothing keeps the
         * two in step.
         */
        private int providerId;
        private String providerName;
        private String remark;
        /**
         * An int with no enforced range; the class attaches no meaning to particular values.
         */
        private int state;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getLastPurchase() {
            return lastPurchase;
        }

        public void setLastPurchase(String lastPurchase) {
            this.lastPurchase = lastPurchase;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getProviderId() {
            return providerId;
        }

        public void setProviderId(int providerId) {
            this.providerId = providerId;
        }

        public String getProviderName() {
            return providerName;
        }

        public void setProviderName(String providerName) {
            this.providerName = providerName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
