/*
 * Holds one member's details as plain mutable state: identity and contact strings, the serving
 * employee, level and discount codes, money and points totals as long values, and a list of
 * MemberLevelBean options. Each accessor reads or writes exactly one field with no checks or
 * conversion. Values come back exactly as they were stored, and fields that were never set read as
 * 0 or null.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会员详情
 */
public class MemberDetailBean implements Serializable{

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class layout. Adding,
     * removing or retyping any field changes that value, and older serialized copies then fail to
     * load.
     */
    private String address;
    // 累计消费
    private long addupConsumeAmount;
    private String birthday;
    private int empId;
    private String empName;
    private int id;
    private int memberDiscount;
    private int memberId;
    private int memberLevel;
    /**
     * This field is reached only through getLevelName and setLevelName. Accessor-based mappers
     * therefore see a property called levelName, while field-based mappers see memberLevelStr, and
     * renaming either side breaks one of those two kinds of mapping.
     */
    private String memberLevelStr;
    private String memberName;
    private String mobile;
    /**
     * nextArrive and nextDifference are long values like the money totals. Nothing here computes
     * them from totalAmount or from each other; each holds whatever value was last set.
     */
    private long nextArrive;
    private long nextDifference;
    private String remark;
    private long totalAmount;
    private long totalPoints;
    private List<MemberLevelBean> options;

    public String getAddress() {
        return address;
    }

    public long getAddupConsumeAmount() {
        return addupConsumeAmount;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public int getId() {
        return id;
    }

    public String getLevelName() {
        return memberLevelStr;
    }

    public int getMemberDiscount() {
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

    public long getNextArrive() {
        return nextArrive;
    }

    public long getNextDifference() {
        return nextDifference;
    }

    public List<MemberLevelBean> getOptions() {
        return options;
    }

    public String getRemark() {
        return remark;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public long getTotalPoints() {
        return totalPoints;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddupConsumeAmount(long addupConsumeAmount) {
        this.addupConsumeAmount = addupConsumeAmount;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevelName(String memberLevelStr) {
        this.memberLevelStr = memberLevelStr;
    }

    public void setMemberDiscount(int memberDiscount) {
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

    public void setNextArrive(long nextArrive) {
        this.nextArrive = nextArrive;
    }

    public void setNextDifference(long nextDifference) {
        this.nextDifference = nextDifference;
    }

    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it show
     * through getOptions; null is kept as null.
     */
    public void setOptions(List<MemberLevelBean> options) {
        this.options = options;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalPoints(long totalPoints) {
        this.totalPoints = totalPoints;
    }
}
