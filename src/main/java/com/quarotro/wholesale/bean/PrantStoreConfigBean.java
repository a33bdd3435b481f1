package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class PrantStoreConfigBean implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }
}
