/*
 * Holds one store row of a search result, read-only through getters; merchantId is a long and
 * state an int, so both read 0 when the data leaves them out.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Data of GET /system/store/storeList (a list of these).
 */
public class ShopSearchBean implements Serializable {
    private String storeName;
    private long merchantId;
    private int state;
    private String merchantName;

    public String getStoreName() {
        return storeName;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public int getState() {
        return state;
    }

    public String getMerchantName() {
        return merchantName;
    }
}
