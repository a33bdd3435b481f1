/*
 * Describes one SKU by barcode, size id and colour id, with stock kept as a String rather than a
 * number; every field is read-only and null when absent.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * One SKU of a product detail (ProductDetailEntity.skuForm).
 */
public class SkuFormBean implements Serializable {
    private String barcode;
    private String stock;
    private String sizeId;
    private String colourId;

    public String getBarcode() {
        return barcode;
    }

    public String getStock() {
        return stock;
    }

    public String getSizeId() {
        return sizeId;
    }

    public String getColourId() {
        return colourId;
    }
}
