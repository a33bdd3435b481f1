package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * A shop as shown in shop pickers.
 */
public class ShopBean implements Serializable {
    private String shopName;
    private long merchantId;

    public String getShopName() {
        return shopName;
    }

    public long getMerchantId() {
        return merchantId;
    }
}
