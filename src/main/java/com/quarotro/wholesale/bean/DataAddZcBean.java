/*
 * Carries one entry with an integer amount, an expendAttrId with its matching expendAttrName, and
 * a remark, through plain accessors.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class DataAddZcBean implements Serializable {
    /**
     * Plain int, so amounts beyond Integer.MAX_VALUE cannot be held, and an unset amount reads 0.
     */
    private int amount;
    private int expendAttrId;
    private String expendAttrName;
    private String remark;

    public int getAmount() {
        return amount;
    }

    public int getExpendAttrId() {
        return expendAttrId;
    }

    public String getExpendAttrName() {
        return expendAttrName;
    }

    public String getRemark() {
        return remark;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setExpendAttrId(int expendAttrId) {
        this.expendAttrId = expendAttrId;
    }

    public void setExpendAttrName(String expendAttrName) {
        this.expendAttrName = expendAttrName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
