/*
 * Collects the header values of a held order through setters only: provider, remark, two price
 * strings, employee, time and a balance flag as an int. There are no getters, so nothing in these
 * methods reads the values back.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * The header of a held purchase order sent to the server.
 */
public class PendAddFormEntity implements Serializable {
    private String providerId;
    private String providerName;
    private String remark;
    private String shouldPrice;
    private String actualPrice;
    /**
     * empId and isBalance are ints, so an unset one reads as 0 rather than null and can't be told
     * apart from a real 0.
     */
    private int empId;
    private String empName;
    private String purchaseTime;
    private int isBalance;

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShouldPrice(String shouldPrice) {
        this.shouldPrice = shouldPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setIsBalance(int isBalance) {
        this.isBalance = isBalance;
    }
}
