/*
 * Holds an expenditure order number and a shop flag behind plain getters and setters.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class ExpenditureDetialBean implements Serializable {

    public boolean isMyShop() {
        return isMyShop;
    }

    public void setMyShop(boolean myShop) {
        isMyShop = myShop;
    }

    /**
     * Defaults to true, unlike an uninitialised boolean field; the accessor pair
     * isMyShop/setMyShop exposes it as the JavaBeans property myShop.
     */
    private boolean isMyShop = true;
    /**
     * 支出单号
     */
    private int expendOrderNo;

    public int getExpendOrderNo() {
        return expendOrderNo;
    }

    public void setExpendOrderNo(int expendOrderNo) {
        this.expendOrderNo = expendOrderNo;
    }
}
