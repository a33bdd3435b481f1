/*
 * Carries one page of points history: page position and size, total pages and records, a list of
 * Records rows, and an Obj. Each Records row holds a store name, a remark, a creation time string,
 * and int amount, points and totalPoints values, all moved in and out by plain accessors.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 积分明细
 */

public class MemberPointsDetail implements Serializable{

    private int currentPage;
    private Obj obj;
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * Records is this class's own nested type. It is unrelated to the records lists of
     * MemberEntity or MemberOrdersBean, even though the field name is the same.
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

    public static class Records implements Serializable{

        private int amount;
        /**
         * createTime stays a String, so sorting rows by it follows time order only when every
         * value uses the same fixed-width, year-first format.
         */
        private String createTime;
        private int points;
        private String remark;
        private String storeName;
        /**
         * totalPoints is an int here but a long in MemberDetailBean, so copying between them needs
         * a cast that can overflow.
         */
        private int totalPoints;

        public int getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getPoints() {
            return points;
        }

        public String getRemark() {
            return remark;
        }

        public String getStoreName() {
            return storeName;
        }

        public int getTotalPoints() {
            return totalPoints;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setTotalPoints(int totalPoints) {
            this.totalPoints = totalPoints;
        }
    }

    /**
     * Obj declares no members, so an instance holds no values whatever it was built from.
     */
    public static class Obj implements Serializable{

    }
}
