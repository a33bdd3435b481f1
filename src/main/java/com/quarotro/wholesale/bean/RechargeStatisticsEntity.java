/*
 * Models one page of grouped recharge figures: paging counters, one Obj of overall totals, and a
 * list of Records, each with per-employee totals and a list of EmpRechargeDetail lines by type.
 * All the classes only hold values, so no total is summed from the records or detail lines.
 * Likewise totalPages is not derived from totalRecords and pageSize, so callers must set each
 * value consistently.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 充值（整户）
 *
 */
public class RechargeStatisticsEntity implements Serializable {

    /**
     * Paging starts at page 1 with 20 items per page by default. Any value a setter supplies
     * replaces these defaults, and no range is checked, so 0 or negative values are kept as given.
     */
    private int currentPage = 1;
    /**
     * Not computed here: if a caller uses ceiling division, 45 records at 20 per page gives
     * totalPages 3, but this class performs neither that division nor a check between the two
     * counters.
     */
    private int totalRecords;
    private int totalPages;
    private Obj obj;
    private int pageSize = 20;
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
     * Overall totals: count and amount are ints while givenAmount is a long, so the given total
     * can hold values beyond the int range of the other two.
     */
    public static class Obj implements Serializable {

        private int count;
        private int amount;
        private long givenAmount;

        public int getCount() {
            return count;
        }

        public int getAmount() {
            return amount;
        }

        public long getGivenAmount() {
            return givenAmount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setGivenAmount(long givenAmount) {
            this.givenAmount = givenAmount;
        }
    }

    /**
     * One per-employee row. Its givenAmount is an int, narrower than Obj.givenAmount, so moving a
     * value from Obj into a row needs an explicit narrowing cast.
     */
    public static class Records implements Serializable {

        private int count;
        private int amount;
        private int empId;
        private String empName;
        private String storeName;
        private int givenAmount;
        private List<EmpRechargeDetail> empRechargeDetail;

        public int getAmount() {
            return amount;
        }

        public int getCount() {
            return count;
        }

        public int getEmpId() {
            return empId;
        }

        public String getEmpName() {
            return empName;
        }

        public List<EmpRechargeDetail> getEmpRechargeDetail() {
            return empRechargeDetail;
        }

        public int getGivenAmount() {
            return givenAmount;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setEmpId(int empId) {
            this.empId = empId;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public void setEmpRechargeDetail(List<EmpRechargeDetail> empRechargeDetail) {
            this.empRechargeDetail = empRechargeDetail;
        }

        public void setGivenAmount(int givenAmount) {
            this.givenAmount = givenAmount;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }

    /**
     * A single int amount tagged with a recharge type string; the values the type may take are not
     * restricted here.
     */
    public static class EmpRechargeDetail implements Serializable {

        private String rechargeType;
        private int amount;

        public int getAmount() {
            return amount;
        }

        public String getRechargeType() {
            return rechargeType;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setRechargeType(String rechargeType) {
            this.rechargeType = rechargeType;
        }
    }
}
