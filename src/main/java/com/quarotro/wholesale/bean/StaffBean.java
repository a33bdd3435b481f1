/*
 * Represents one staff member: type, id, name, mobile, store name, user name, two pay figures and
 * a list of MenuBean entries. Most fields are read-only. Only the two int pay amounts, basicWage
 * and prepareWorkAmount, have setters, so callers can change them after loading.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A staff member as listed by /system/emp/list (StaffEntity.records).
 */
public class StaffBean implements Serializable {
    private int empType;
    private int empId;
    private String empName;
    /**
     * Wage amounts are whole ints, so fractions cannot be held; absent values read 0.
     */
    private int basicWage;
    private int prepareWorkAmount;
    private String mobile;
    private String storeName;
    private String userName;
    private List<MenuBean> menuList;

    public int getEmpType() {
        return empType;
    }

    public int getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public int getBasicWage() {
        return basicWage;
    }

    public void setBasicWage(int basicWage) {
        this.basicWage = basicWage;
    }

    public int getPrepareWorkAmount() {
        return prepareWorkAmount;
    }

    public void setPrepareWorkAmount(int prepareWorkAmount) {
        this.prepareWorkAmount = prepareWorkAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUserName() {
        return userName;
    }

    public List<MenuBean> getMenuList() {
        return menuList;
    }
}
