/*
 * Carries an order id, order number and int status (0 if never set); the accessors expose the id
 * and number as receiveOrderId and receiveOrderNo, while the fields and Java serialization use the
 * salesOrder names.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class SalePayBean implements Serializable {

    private String salesOrderId;
    private String salesOrderNo;
    private int status;

    public String getReceiveOrderId() {
        return salesOrderId;
    }

    public String getReceiveOrderNo() {
        return salesOrderNo;
    }

    public int getStatus() {
        return status;
    }

    public void setReceiveOrderId(String receiveOrderId) {
        this.salesOrderId = receiveOrderId;
    }

    public void setReceiveOrderNo(String receiveOrderNo) {
        this.salesOrderNo = receiveOrderNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
