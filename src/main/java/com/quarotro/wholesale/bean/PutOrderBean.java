/*
 * Holds one order record as plain strings, including its count, price and creation time, plus a
 * list of payment lines and a selection flag. Each setter only assigns, so no value is parsed,
 * checked or defaulted here. Two instances share state only if a caller passes the same payment
 * list to both.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class PutOrderBean implements Serializable {

    private String count;
    private String operationName;
    private String providerName;
    private String price;
    private String remark;
    private String empName;
    private String pendOrderNo;
    private String createTime;
    private List<PayVOSBean> payVOS;

    /**
     * Starts false on every new instance and changes only through setCheked. As a non-transient
     * field it is part of the Java serialized form along with the order data.
     */
    private boolean isChecked = false;

    public String getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmpName() {
        return empName;
    }

    public String getOperationName() {
        return operationName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean. It is
     * null until setPayVOS is called.
     */
    public List<PayVOSBean> getPayVOS() {
        return payVOS;
    }

    public String getPendOrderNo() {
        return pendOrderNo;
    }

    public String getPrice() {
        return price;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isCheked() {
        return isChecked;
    }

    public void setCheked(boolean cheked) {
        isChecked = cheked;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public void setPayVOS(List<PayVOSBean> payVOS) {
        this.payVOS = payVOS;
    }

    public void setPendOrderNo(String pendOrderNo) {
        this.pendOrderNo = pendOrderNo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * One payment line of an order, with an amount and a type, both kept as strings with no format
     * enforced.
     */
    public static class PayVOSBean implements Serializable {

        private String payPrice;
        private String payType;

        public String getPayPrice() {
            return payPrice;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
