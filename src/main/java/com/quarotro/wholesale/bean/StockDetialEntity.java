/*
 * Describes one product's stock: subtotal and cost as Strings, code, name, an image list and an
 * onsales int, plus one SkuListVOSBean per size and colour combination. All values are read-only
 * except each SKU's edit flag, which is the one field callers can set after loading.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /stock/preview/detail.
 */
public class StockDetialEntity implements Serializable {
    /**
     * Money and count totals arrive as Strings, so any arithmetic needs the caller to parse them
     * first; they are null when absent.
     */
    private String subtotal;
    private String stockCost;
    private String productCode;
    private String productName;
    private int onsales;
    private List<String> imgList;
    private List<StockDetialEntity.SkuListVOSBean> skuListVOS;
    private String productId;

    public String getSubtotal() {
        return subtotal;
    }

    public String getStockCost() {
        return stockCost;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public int getOnsales() {
        return onsales;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public List<StockDetialEntity.SkuListVOSBean> getSkuListVOS() {
        return skuListVOS;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * One SKU row: ids and names of size and colour, current stock, a count, and the stockUp and
     * stockDown values, all as Strings.
     */
    public static class SkuListVOSBean implements Serializable {
        private String stockUp;
        private String stockDown;
        private String skuId;
        /**
         * edit starts false and is the only field here with a setter.
         */
        private boolean edit;
        private String count;
        private String colourName;
        private String sizeName;
        private String sizeId;
        private String colourId;
        private String stock;

        public String getStockUp() {
            return stockUp;
        }

        public String getStockDown() {
            return stockDown;
        }

        public String getSkuId() {
            return skuId;
        }

        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        public String getCount() {
            return count;
        }

        public String getColourName() {
            return colourName;
        }

        public String getSizeName() {
            return sizeName;
        }

        public String getSizeId() {
            return sizeId;
        }

        public String getColourId() {
            return colourId;
        }

        public String getStock() {
            return stock;
        }
    }
}
