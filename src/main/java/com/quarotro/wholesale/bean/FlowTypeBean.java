/*
 * Holds an id and name pair for a stock flow type, with one getter and one setter each.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class FlowTypeBean implements Serializable {

    /**
     * The capital L in FLow carries into the accessor names, such as getStockFLowId and
     * setStockFLowName.
     */
    private int stockFLowId;
    private String stockFLowName;

    public int getStockFLowId() {
        return stockFLowId;
    }

    public String getStockFLowName() {
        return stockFLowName;
    }

    public void setStockFLowId(int stockFLowId) {
        this.stockFLowId = stockFLowId;
    }

    public void setStockFLowName(String stockFLowName) {
        this.stockFLowName = stockFLowName;
    }


}
