package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Data of GET /system/emp/search, GET /system/emp/detail (a list of these).
 */
public class StaffItemBean implements Serializable {
    private String empName;
    private int empId;
    private String mobile;

    public String getEmpName() {
        return empName;
    }

    public int getEmpId() {
        return empId;
    }

    public String getMobile() {
        return mobile;
    }
}
