/*
 * Holds one row of the member list: identity, contact and level fields, a creation time, and money
 * and points totals. Amounts, points and memberId are kept as Strings, while level, discount and
 * the birthday flag are ints. Readers must parse the numeric strings before doing any arithmetic
 * with them.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class MemberRecords implements Serializable {

    /**
     * Sorting these string amounts compares text, not numbers. For example, "120".compareTo("99")
     * is negative because '1' sorts before '9', so 120 would come before 99.
     */
    private String addupAmount;
    private String addupConsumeAmount;
    private String birthday;
    private String createTime;
    private String giveAmount;
    // 1是今天生日
    private int isBirthday;
    // 1等于 无折扣
    private int memberDiscount;
    /**
     * memberId is a String here but an int in MemberDetailBean and MemberSearchBean. Passing it
     * between them needs a parse, which can fail on non-numeric text.
     */
    private String memberId;
    private int memberLevel;
    private String memberLevelStr;
    private String memberName;
    private String mobile;
    private String totalAmount;
    private String totalPoints;

    public String getAddupAmount() {
        return addupAmount;
    }

    public String getAddupConsumeAmount() {
        return addupConsumeAmount;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGiveAmount() {
        return giveAmount;
    }

    public int getIsBirthday() {
        return isBirthday;
    }

    public int getMemberDiscount() {
        return memberDiscount;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getMemberLevelStr() {
        return memberLevelStr;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public void setAddupAmount(String addupAmount) {
        this.addupAmount = addupAmount;
    }

    public void setAddupConsumeAmount(String addupConsumeAmount) {
        this.addupConsumeAmount = addupConsumeAmount;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
    }

    public void setIsBirthday(int isBirthday) {
        this.isBirthday = isBirthday;
    }

    public void setMemberDiscount(int memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMemberLevelStr(String memberLevelStr) {
        this.memberLevelStr = memberLevelStr;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }
}
