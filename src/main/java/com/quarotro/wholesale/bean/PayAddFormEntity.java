package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * One payment line (pay type and amount in fen) sent with an order.
 */
public class PayAddFormEntity implements Serializable {
    private String payPrice;
    private String payType;

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
