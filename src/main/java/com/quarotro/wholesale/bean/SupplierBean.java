package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Data of GET /common/provider/search (a list of these).
 */
public class SupplierBean implements Serializable {
    private int providerId;
    private String providerName;

    public int getProviderId() {
        return providerId;
    }

    public String getProviderName() {
        return providerName;
    }
}
