/*
 * Holds one SKU entry with its bar code, colour and size ids and names, and stock, all strings
 * with plain getters and setters. Ids and names are set separately, so nothing keeps colourId
 * matching colorName or sizeId matching sizeName.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * One SKU of a product being added or edited: colour, size, bar code and stock.
 */
public class SelectStockBean implements Serializable {
    private String barCode;
    private String colourId;
    private String sizeId;
    /**
     * Stock is text, so a caller must parse it and handle empty or non-numeric input itself.
     */
    private String stock;
    private String sizeName;
    private String colorName;

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getColourId() {
        return colourId;
    }

    public void setColourId(String colourId) {
        this.colourId = colourId;
    }

    public String getSizeId() {
        return sizeId;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }
}
