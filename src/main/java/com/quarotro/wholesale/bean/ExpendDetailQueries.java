/*
 * Holds one expenditure detail entry, an attribute id and name, a remark and a double amount, each
 * behind a getter and setter.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class ExpendDetailQueries implements Serializable {

    /**
     * Starts at -1 instead of the 0 a double field would otherwise get, so a freshly built
     * instance reports -1 from getAmount until setAmount is called.
     */
    private double amount = -1;
    private int expendAttrId;
    private String expendAttrName;
    private String remark;

    public double getAmount() {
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

    public void setAmount(double amount) {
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
