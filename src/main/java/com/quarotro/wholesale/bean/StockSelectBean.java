/*
 * Pairs a product id with a total stock-before figure, both as longs that default to 0; the
 * accessors named TotalBeforeStore read and write the totalBeforeStock field.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class StockSelectBean implements Serializable {

    private long productId;

    private long totalBeforeStock;


    public long getProductId() {
        return productId;
    }

    public long getTotalBeforeStore() {
        return totalBeforeStock;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setTotalBeforeStore(long totalBeforeStock) {
        this.totalBeforeStock = totalBeforeStock;
    }

}
