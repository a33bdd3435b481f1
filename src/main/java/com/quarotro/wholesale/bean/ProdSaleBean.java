/*
 * Returns the identifiers of a saved sale or return: order id, order number, return number and
 * creation time. All are strings with getters only, so any value not filled stays null.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Data of POST /sales/save, POST /sales/return/save.
 */
public class ProdSaleBean implements Serializable {
    private String salesOrderId;
    private String salesOrderNo;
    private String salesReturnNo;
    private String createTime;

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public String getSalesOrderNo() {
        return salesOrderNo;
    }

    public String getSalesReturnNo() {
        return salesReturnNo;
    }

    public String getCreateTime() {
        return createTime;
    }
}
