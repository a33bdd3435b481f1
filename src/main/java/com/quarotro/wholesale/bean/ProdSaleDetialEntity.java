/*
 * Models one page of sales volume rows with a totals object: records holds per-product rows, obj
 * holds the total count, amount and profit, and currentPage holds the page number. Rows carry
 * product code, name, images, colour, size and sales figures. Every value is a string or a list
 * read only through getters, except currentPage, which is an int.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /statistics/summary/productSalesVolume, GET /statistics/summary/skuSalesVolume.
 */
public class ProdSaleDetialEntity implements Serializable {
    /**
     * The getter returns the stored list itself, which is null until filled.
     */
    private List<ProdSaleDetialEntity.RecordsBean> records;
    private ProdSaleDetialEntity.ObjBean obj;
    private int currentPage;

    public List<ProdSaleDetialEntity.RecordsBean> getRecords() {
        return records;
    }

    public ProdSaleDetialEntity.ObjBean getObj() {
        return obj;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * The totals are strings, so summing or comparing them needs parsing by the caller.
     */
    public static class ObjBean implements Serializable {
        private String totalSalesCount;
        private String totalSalesAmount;
        private String totalProfit;

        public String getTotalSalesCount() {
            return totalSalesCount;
        }

        public String getTotalSalesAmount() {
            return totalSalesAmount;
        }

        public String getTotalProfit() {
            return totalProfit;
        }
    }

    /**
     * Even salesCount and productId are strings here, so numeric use needs parsing and a null
     * check.
     */
    public static class RecordsBean implements Serializable {
        private String img;
        private String productCode;
        private String productName;
        private String profit;
        /**
         * Kept next to the single img string, with nothing linking the two.
         */
        private List<String> imgList;
        private String salesAmount;
        private String salesCount;
        private String colorName;
        private String sizeName;
        private String productId;

        public String getImg() {
            return img;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public String getProfit() {
            return profit;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public String getSalesAmount() {
            return salesAmount;
        }

        public String getSalesCount() {
            return salesCount;
        }

        public String getColorName() {
            return colorName;
        }

        public String getSizeName() {
            return sizeName;
        }

        public String getProductId() {
            return productId;
        }
    }
}
