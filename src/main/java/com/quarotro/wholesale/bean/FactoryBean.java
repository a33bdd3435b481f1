/*
 * Holds one supplier as read from the server, with getters only: names, contact details, remark,
 * ids and an int state.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * A supplier (provider) as listed by /provider/list and the supplier searches.
 */
public class FactoryBean implements Serializable {
    private String providerName;
    /**
     * Two id fields, providerId and id, and two names, providerName and factoryName, are kept
     * apart; nothing here copies one into the other.
     */
    private String providerId;
    private String mobile;
    private String address;
    private String remark;
    private String factoryName;
    private String id;
    private int state;

    public String getProviderName() {
        return providerName;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }
}
