/*
 * Holds one commission band as three longs: a minimum amount, a maximum amount and a rate.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class CommissionForm implements Serializable {
    /**
     * Each field starts at -1, so a value never set can be told apart from an explicit 0.
     */
    private long maxAmount= -1;
    private long minAmount= -1;
    private long rate= -1;

    public long getMaxAmount() {
        return maxAmount;
    }

    public long getMinAmount() {
        return minAmount;
    }

    public long getRate() {
        return rate;
    }

    public void setMaxAmount(long maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(long minAmount) {
        this.minAmount = minAmount;
    }

    public void setRate(long rate) {
        this.rate = rate;
    }
}
