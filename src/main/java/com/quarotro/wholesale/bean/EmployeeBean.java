/*
 * Holds one employee's values in private fields, each reached only through its own getter and
 * setter, with no logic, checks or derived values. Implementing Serializable lets an instance go
 * through Java object serialization with all ten fields, password included.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class EmployeeBean implements Serializable {

    private int basicWage;
    private int empId;
    private String empName;
    private int empType;
    /**
     * Stored as an int rather than a boolean; the class gives no meaning to particular values and
     * accepts any int.
     */
    private int enable;
    private String mobile;
    private String password;
    private int prepareWorkAmount;
    private String userName;
    /**
     * Starts false and is the only boolean here; its accessors keep the underscore, is_check and
     * set_check, so JavaBeans naming sees a property called _check rather than check.
     */
    private boolean _check;

    public int getBasicWage() {
        return basicWage;
    }

    public int getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public int getEmpType() {
        return empType;
    }

    public int getEnable() {
        return enable;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public int getPrepareWorkAmount() {
        return prepareWorkAmount;
    }

    public String getUserName() {
        return userName;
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

    public void setEmpType(int empType) {
        this.empType = empType;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPrepareWorkAmount(int prepareWorkAmount) {
        this.prepareWorkAmount = prepareWorkAmount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean is_check() {
        return _check;
    }

    public void set_check(boolean _check) {
        this._check = _check;
    }
}
