/*
 * Holds a user's display data: employee name, mobile, store name and a numeric userType. It only
 * stores and returns these values, checking none of them. The strings stay null and userType stays
 * 0 until they are set.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class UserDataBean implements Serializable{

    private String empName;
    private String mobile;
    private String storeName;
    private int userType;

    public String getEmpName() {
        return empName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getUserType() {
        return userType;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
