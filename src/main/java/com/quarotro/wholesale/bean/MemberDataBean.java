/*
 * Holds one member's profile and running totals as a serializable bean with a getter and setter
 * per field and no other logic.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class MemberDataBean implements Serializable {

    /**
     * The amounts, discount and points are long, while memberId and memberLevel are int. Values
     * taken from int fields elsewhere widen into these without loss, but copying a long here back
     * into an int overflows above 2,147,483,647.
     */
    private long addupConsumeAmount;
    private String levelName;
    private long memberDiscount;
    /**
     * An unset bean reads 0 for every number and null for every String rather than failing, so a
     * memberId of 0 cannot tell unset apart from a real 0.
     */
    private int memberId;
    private int memberLevel;
    private String memberName;
    private String mobile;
    private long totalAmount;
    private long totalPoints;

    public long getAddupConsumeAmount() {
        return addupConsumeAmount;
    }

    public String getLevelName() {
        return levelName;
    }

    public long getMemberDiscount() {
        return memberDiscount;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public long getTotalPoints() {
        return totalPoints;
    }

    public void setAddupConsumeAmount(long addupConsumeAmount) {
        this.addupConsumeAmount = addupConsumeAmount;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMemberDiscount(long memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalPoints(long totalPoints) {
        this.totalPoints = totalPoints;
    }
}
