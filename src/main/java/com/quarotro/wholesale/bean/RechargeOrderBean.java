/*
 * Holds a recharge order's id and number, both as strings, and an integer status. The setters only
 * assign, so no link between id and number is enforced, and status stays 0 on a new instance until
 * setStatus is called.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class RechargeOrderBean implements Serializable {

    private String rechargeOrderId;
    private String rechargeOrderNo;
    private int status;

    public String getRechargeOrderId() {
        return rechargeOrderId;
    }

    public String getRechargeOrderNo() {
        return rechargeOrderNo;
    }

    public int getStatus() {
        return status;
    }

    public void setRechargeOrderId(String rechargeOrderId) {
        this.rechargeOrderId = rechargeOrderId;
    }

    public void setRechargeOrderNo(String rechargeOrderNo) {
        this.rechargeOrderNo = rechargeOrderNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
