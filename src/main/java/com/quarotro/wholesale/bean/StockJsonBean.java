package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * A key and value pair sent in stock requests.
 */
public class StockJsonBean implements Serializable {
    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
