/*
 * Builds outgoing stock-take data: callers fill ProductSkuFormsBean objects, one per product, each
 * with a list of SkuFormsBean entries for its SKUs. Both nested types have setters only and no
 * getters, so within this class the fields are written and never read. The outer class declares no
 * fields and serves only to group the nested types.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the product forms of a stock-take sent to the server.
 */
public class StockPdAddDataEntity implements Serializable {

    /**
     * Product part of a stock-take: id, code, name and its SKU list. setSkuForms stores the list
     * reference it is given.
     */
    public static class ProductSkuFormsBean implements Serializable {
        private String productId;
        private String productCode;
        private String productName;
        private List<StockPdAddDataEntity.ProductSkuFormsBean.SkuFormsBean> skuForms;

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setSkuForms(List<StockPdAddDataEntity.ProductSkuFormsBean.SkuFormsBean> skuForms) {
            this.skuForms = skuForms;
        }

        /**
         * One SKU of a stock-take: size and colour by id and name, the skuId, beforeStock,
         * afterStock, diffStock, lowerStock and upperStock, all as Strings. Setters store their
         * argument unchanged, with no parsing or checks, so each value goes out as the caller set
         * it.
         */
        public static class SkuFormsBean implements Serializable {
            private String diffStock;
            private String afterStock;
            private String beforeStock;
            private String sizeId;
            private String colourName;
            private String sizeName;
            private String colourId;
            private String skuId;
            private String lowerStock;
            private String upperStock;

            public void setDiffStock(String diffStock) {
                this.diffStock = diffStock;
            }

            public void setAfterStock(String afterStock) {
                this.afterStock = afterStock;
            }

            public void setBeforeStock(String beforeStock) {
                this.beforeStock = beforeStock;
            }

            public void setSizeId(String sizeId) {
                this.sizeId = sizeId;
            }

            public void setColourName(String colourName) {
                this.colourName = colourName;
            }

            public void setSizeName(String sizeName) {
                this.sizeName = sizeName;
            }

            public void setColourId(String colourId) {
                this.colourId = colourId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public void setLowerStock(String lowerStock) {
                this.lowerStock = lowerStock;
            }

            public void setUpperStock(String upperStock) {
                this.upperStock = upperStock;
            }
        }
    }
}
