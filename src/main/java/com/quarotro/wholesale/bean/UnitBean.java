/*
 * Holds one unit by int id and name, plus a check flag. All three fields have setters, so a unit
 * can be built in code as well as read from data.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Data of GET /unit/list, POST /unit/add (a list of these).
 */
public class UnitBean implements Serializable {
    private int unitId;
    private String unitName;
    private boolean check;

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
