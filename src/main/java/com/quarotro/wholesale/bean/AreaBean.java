/*
 * Describes one node in a hierarchy of areas: its own code and name, plus the code and name of its
 * parent. A tree can be rebuilt by matching parentAreaCode to another node's code.
 */
package com.quarotro.wholesale.bean;

public class AreaBean {
    private String code;
    /**
     * isLeaf is a String, not a boolean, so tests on it compare text.
     */
    private String isLeaf;
    private String name;
    private String parentAreaCode;
    private String parentAreaName;

    public String getCode() {
        return code;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public String getName() {
        return name;
    }

    public String getParentAreaCode() {
        return parentAreaCode;
    }

    public String getParentAreaName() {
        return parentAreaName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentAreaCode(String parentAreaCode) {
        this.parentAreaCode = parentAreaCode;
    }

    public void setParentAreaName(String parentAreaName) {
        this.parentAreaName = parentAreaName;
    }
}
