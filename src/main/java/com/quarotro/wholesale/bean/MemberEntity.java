/*
 * Carries one page of member list results: the page position and size, the overall page and record
 * counts, the MemberRecords on this page, and an Obj of long summary totals. Only plain getters
 * and setters appear. Nothing checks that records holds at most pageSize entries or that
 * totalPages agrees with totalRecords.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会员Entity
 */

public class MemberEntity implements Serializable{

    private int currentPage;
    /**
     * Obj here and the Obj nested in MemberOrdersBean are different types with the same simple
     * name, so code that uses both must qualify at least one of them.
     */
    private Obj obj;
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    private List<MemberRecords> records;

    public int getCurrentPage() {
        return currentPage;
    }

    public Obj getObj() {
        return obj;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<MemberRecords> getRecords() {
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

    public void setRecords(List<MemberRecords> records) {
        this.records = records;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * As a static nested class, Obj can be created without a MemberEntity instance. It implements
     * Serializable itself because serializing a MemberEntity whose obj is non-null would otherwise
     * throw NotSerializableException.
     */
    public static class Obj implements Serializable {

        private long addupAmount;
        private long addupConsumeAmount;
        private long giveAmount;
        /**
         * memberCount is a long while totalRecords in the outer class is an int, so the two counts
         * have different ranges and are stored separately.
         */
        private long memberCount;
        private long totalAmount;
        private long totalPoints;

        public long getAddupAmount() {
            return addupAmount;
        }

        public long getAddupConsumeAmount() {
            return addupConsumeAmount;
        }

        public long getGiveAmount() {
            return giveAmount;
        }

        public long getMemberCount() {
            return memberCount;
        }

        public long getTotalAmount() {
            return totalAmount;
        }

        public long getTotalPoints() {
            return totalPoints;
        }

        public void setAddupAmount(long addupAmount) {
            this.addupAmount = addupAmount;
        }

        public void setAddupConsumeAmount(long addupConsumeAmount) {
            this.addupConsumeAmount = addupConsumeAmount;
        }

        public void setGiveAmount(long giveAmount) {
            this.giveAmount = giveAmount;
        }

        public void setMemberCount(long memberCount) {
            this.memberCount = memberCount;
        }

        public void setTotalAmount(long totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTotalPoints(long totalPoints) {
            this.totalPoints = totalPoints;
        }
    }


}
