/*
 * Carries one employee's wage, rate and amount figures plus a store name, as plain fields with one
 * getter and one setter each. Nothing here computes an amount from a rate or adds the parts up;
 * every value, totalAmount included, is whatever the caller last set, and an unset int reads as 0.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class EmployeeCommissionBean implements Serializable {

    private int basicWage;
    private int empId;
    private String empName;
    /**
     * A String here, while EmployeeBean keeps empType as an int, so a value cannot be moved
     * between the two classes without converting it.
     */
    private String empType;
    private int rechargeRateAmount;
    private int saleRate;
    private int saleRateAmount;
    private int salesType;
    private String storeName;
    /**
     * Not derived from basicWage or the rate amounts; for example, setting basicWage to 100 and
     * saleRateAmount to 20 leaves totalAmount at 0 until setTotalAmount is called.
     */
    private int totalAmount;
    private int wholeRate;
    private int wholeRateAmount;

    public int getBasicWage() {
        return basicWage;
    }

    public int getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public String getEmpType() {
        return empType;
    }

    public int getRechargeRateAmount() {
        return rechargeRateAmount;
    }

    public int getSaleRate() {
        return saleRate;
    }

    public int getSaleRateAmount() {
        return saleRateAmount;
    }

    public int getSalesType() {
        return salesType;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getWholeRate() {
        return wholeRate;
    }

    public int getWholeRateAmount() {
        return wholeRateAmount;
    }

    public void setBasicWage(int basicWage) {
        this.basicWage = basicWage;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setEmpType(String empType) {
        this.empType = empType;
    }

    public void setRechargeRateAmount(int rechargeRateAmount) {
        this.rechargeRateAmount = rechargeRateAmount;
    }

    public void setSaleRate(int saleRate) {
        this.saleRate = saleRate;
    }

    public void setSaleRateAmount(int saleRateAmount) {
        this.saleRateAmount = saleRateAmount;
    }

    public void setSalesType(int salesType) {
        this.salesType = salesType;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setWholeRate(int wholeRate) {
        this.wholeRate = wholeRate;
    }

    public void setWholeRateAmount(int wholeRateAmount) {
        this.wholeRateAmount = wholeRateAmount;
    }
}
