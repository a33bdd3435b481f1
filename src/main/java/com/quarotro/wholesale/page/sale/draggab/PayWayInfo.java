/*
 * Serializable holder describing one payment way: an order number, a pay type id and name, a total
 * and two flags, all exposed through plain getters and setters that do no checks.
 */
package com.quarotro.wholesale.page.sale.draggab;

import java.io.Serializable;

public class PayWayInfo implements Serializable {
    private int orderNum;
    private int payTypeId;
    private String payTypeName;
    /**
     * Boxed, so it reads back as null until set; unboxing it into a double without a null check
     * throws.
     */
    private Double totalShouldfu;
    private boolean foucsEdit;
    /**
     * Explicitly false, the same value an unset boolean field would already have.
     */
    private boolean isOpen=false;

    public boolean getFoucsEdit() {
        return foucsEdit;
    }

    public void setFoucsEdit(boolean foucsEdit) {
        this.foucsEdit = foucsEdit;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(int payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public Double getTotalShouldfu() {
        return totalShouldfu;
    }

    public void setTotalShouldfu(Double totalShouldfu) {
        this.totalShouldfu = totalShouldfu;
    }
}
