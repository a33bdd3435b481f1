/*
 * Holds the header of a sales form: customer identity and price type, date, remark, several
 * amounts, member details, and point and balance counters. actualPrice, shouldPrice and
 * balancePrice are strings while the point and balance counters are long, so arithmetic across
 * them needs parsing first. The class only stores values; it neither derives one amount from
 * another nor checks that they agree.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class BasicFormEntity implements Serializable {
    /**
     * salesId and customerId are strings, so ids compare as text and an unset id is null rather
     * than 0.
     */
    private String salesId;

    private String customerId;
    private String customerName;

    /**
     * date is a String, and no format is enforced here.
     */
    private String date;

    /**
     * flatAccount and customerPriceType are free strings, and no allowed values are checked here.
     */
    private String flatAccount;
    private String customerPriceType;
    private String remark;
    private String actualPrice;//实收总金额
    private String shouldPrice;//应收总额
    private String balancePrice;
    private String memberLevel;
    private String memberMobile;

    public String getActualPrice() {
        return actualPrice;
    }

    public String getBalancePrice() {
        return balancePrice;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPriceType() {
        return customerPriceType;
    }

    public String getDate() {
        return date;
    }

    public String getFlatAccount() {
        return flatAccount;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    /**
     * pointCurrent, residePoint and resideAmount are declared further down and start at 0. A form
     * with no member data therefore reads as zero points and zero balance rather than as missing.
     */
    public long getPointCurrent() {
        return pointCurrent;
    }

    public String getRemark() {
        return remark;
    }

    public long getResideAmount() {
        return resideAmount;
    }

    public long getResidePoint() {
        return residePoint;
    }

    public String getSalesId() {
        return salesId;
    }

    public String getShouldPrice() {
        return shouldPrice;
    }

    /**
     * 当前使用积分
     */
    private long pointCurrent = 0;
    /**
     * 剩余积分
     */
    private long residePoint = 0;
    /**
     * 剩余余额
     */
    private long resideAmount = 0;

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setBalancePrice(String balancePrice) {
        this.balancePrice = balancePrice;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPriceType(String customerPriceType) {
        this.customerPriceType = customerPriceType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFlatAccount(String flatAccount) {
        this.flatAccount = flatAccount;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public void setPointCurrent(long pointCurrent) {
        this.pointCurrent = pointCurrent;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResideAmount(long resideAmount) {
        this.resideAmount = resideAmount;
    }

    public void setResidePoint(long residePoint) {
        this.residePoint = residePoint;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public void setShouldPrice(String shouldPrice) {
        this.shouldPrice = shouldPrice;
    }
}
