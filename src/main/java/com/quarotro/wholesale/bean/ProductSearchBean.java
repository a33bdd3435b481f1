package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Data of GET /common/product/search (a list of these).
 */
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
