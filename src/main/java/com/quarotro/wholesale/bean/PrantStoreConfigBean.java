/*
 * Carries one setting as a single string value that can be read but has no setter.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Data of GET /system/settings/getOrgMerchantSettings.
 */
public class PrantStoreConfigBean implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }
}
