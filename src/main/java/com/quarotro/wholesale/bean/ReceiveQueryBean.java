/*
 * Pairs an order number string with an integer status; status is 0 until setStatus runs, and
 * neither value is checked here.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class ReceiveQueryBean implements Serializable {

    private String orderNo;
    private int status;

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
