/*
 * Holds one attribute as a numeric type and id, a name and a check flag, all through getters and
 * setters that do no validation.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Data of GET /attr/list (a list of these).
 */
public class NormalAttrBean implements Serializable {
    private int attrType;
    private int attrId;
    private String attrName;
    /**
     * Starts false. setCheck changes only this flag and leaves type, id and name as they were.
     */
    private boolean check;

    public int getAttrType() {
        return attrType;
    }

    public void setAttrType(int attrType) {
        this.attrType = attrType;
    }

    public int getAttrId() {
        return attrId;
    }

    public void setAttrId(int attrId) {
        this.attrId = attrId;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
