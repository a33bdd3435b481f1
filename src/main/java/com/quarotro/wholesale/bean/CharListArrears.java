/*
 * Holds one page of customer arrears rows with a summary block, as a serializable bean of getters
 * and setters with no logic. The top level holds paging figures, an ObjBean of totals and a list
 * of RecordsBean rows with customer details. Every paging field starts at 0, unlike in
 * CashierHandoverBean, so currentPage and pageSize read 0 until set. The summary totals are not
 * worked out from the rows; whatever a caller sets is returned unchanged.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class CharListArrears implements Serializable {

    /**
     * Null until setObj runs, so reads of its totals need a null check.
     */
    private ObjBean obj;
    private int currentPage;
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * The list is kept by reference, not copied, and is null until setRecords runs.
     */
    private List<RecordsBean> records;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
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
     * Three int totals; an int holds at most 2147483647, so a larger sum cannot be stored here.
     */
    public static class ObjBean implements Serializable {

        private int total;
        private int totalBalance;
        private int totalDebt;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotalBalance() {
            return totalBalance;
        }

        public void setTotalBalance(int totalBalance) {
            this.totalBalance = totalBalance;
        }

        public int getTotalDebt() {
            return totalDebt;
        }

        public void setTotalDebt(int totalDebt) {
            this.totalDebt = totalDebt;
        }
    }

    /**
     * One customer row. customerId, enable, applicablePriceType and price are plain ints with no
     * range check, and the settlement and last-take times are strings that are never parsed.
     */
    public static class RecordsBean implements Serializable {

        private String address;
        private int applicablePriceType;
        private int customerId;
        private String customerName;
        private int enable;
        private String endSettlementTime;
        private String lastTakeTime;
        private String mobile;
        private int price;
        private String remark;
        private String startSettlementTime;
        /**
         * Starts false and is reached only through is_check and set_check, whose names keep the
         * leading underscore.
         */
        private boolean _check;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getApplicablePriceType() {
            return applicablePriceType;
        }

        public void setApplicablePriceType(int applicablePriceType) {
            this.applicablePriceType = applicablePriceType;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public String getEndSettlementTime() {
            return endSettlementTime;
        }

        public void setEndSettlementTime(String endSettlementTime) {
            this.endSettlementTime = endSettlementTime;
        }

        public String getLastTakeTime() {
            return lastTakeTime;
        }

        public void setLastTakeTime(String lastTakeTime) {
            this.lastTakeTime = lastTakeTime;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStartSettlementTime() {
            return startSettlementTime;
        }

        public void setStartSettlementTime(String startSettlementTime) {
            this.startSettlementTime = startSettlementTime;
        }

        public boolean is_check() {
            return _check;
        }

        public void set_check(boolean _check) {
            this._check = _check;
        }
    }
}
