/*
 * Describes a product by name, code, colour, size and id, with a nested list of its SKUs, each a
 * colour, size and SKU id. The product-level text fields have setters. skuList, productId and
 * every SKU field have only getters, so they stay null unless something outside these methods
 * fills them.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A product whose SKUs changed on the server while an order was being edited; the server sends a
 * list of these in the msg of a 409 answer.
 */
public class ModifyProdBean implements Serializable {
    /**
     * The getter returns this same list rather than a copy, so a change a caller makes to it
     * changes the bean.
     */
    private List<ModifyProdBean.SkuListBean> skuList;
    private String productName;
    private String productCode;
    private String colourName;
    private String sizeName;
    private String productId;

    public List<ModifyProdBean.SkuListBean> getSkuList() {
        return skuList;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getColourName() {
        return colourName;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setColourName(String colourName) {
        this.colourName = colourName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Each SKU entry can only be read through its methods, and all three of its values are
     * strings, the SKU id included.
     */
    public static class SkuListBean implements Serializable {
        private String colourName;
        private String sizeName;
        private String skuId;

        public String getColourName() {
            return colourName;
        }

        public String getSizeName() {
            return sizeName;
        }

        public String getSkuId() {
            return skuId;
        }
    }
}
