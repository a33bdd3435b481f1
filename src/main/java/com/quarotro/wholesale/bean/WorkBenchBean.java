/*
 * Holds three sales figures as longs: profit margin, sale amount and pieces sold. They default to
 * 0 and hold whole numbers only, so any fractional value must be scaled before it is set.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class WorkBenchBean implements Serializable {

    private long profitMargin;
    private long saleAmount;
    private long salePiece;

    public long getProfitMargin() {
        return profitMargin;
    }

    public long getSaleAmount() {
        return saleAmount;
    }

    public long getSalePiece() {
        return salePiece;
    }

    public void setProfitMargin(long profitMargin) {
        this.profitMargin = profitMargin;
    }

    public void setSaleAmount(long saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setSalePiece(long salePiece) {
        this.salePiece = salePiece;
    }
}
