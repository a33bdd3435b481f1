package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class ProductSearchBean implements Serializable {
    private String productCode;
    private String productId;

    public String getProductCode() {
        return productCode;
    }

    public String getProductId() {
        return productId;
    }
}
