/*
 * Carries an order id, an order number and an integer status for a callback, through accessors
 * named differently from the fields they touch.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class CollectionCallbackBean implements Serializable {

    /**
     * Read and written only through getReceiveOrderId and setReceiveOrderId, so tools that map by
     * accessors see receiveOrderId while tools that map by fields see rechargeOrderId.
     */
    private String rechargeOrderId;
    private String rechargeOrderNo;
    private int status;

    public String getReceiveOrderId() {
        return rechargeOrderId;
    }

    public String getReceiveOrderNo() {
        return rechargeOrderNo;
    }

    public int getStatus() {
        return status;
    }

    public void setReceiveOrderId(String rechargeOrderId) {
        this.rechargeOrderId = rechargeOrderId;
    }

    public void setReceiveOrderNo(String rechargeOrderNo) {
        this.rechargeOrderNo = rechargeOrderNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
