/*
 * Holds one page of the stock overview: the page number, product rows and an ObjBean of totals.
 * Rows are read-only except the check flag, which callers can set on each product.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /stock/preview/listV2.
 */
public class StockListEntity implements Serializable {
    private StockListEntity.ObjBean obj;
    private int currentPage;
    private List<StockListEntity.RecordsBean> records;

    public StockListEntity.ObjBean getObj() {
        return obj;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<StockListEntity.RecordsBean> getRecords() {
        return records;
    }

    /**
     * Three listing totals, totalProductCode, totalProductNumber and totalStockCost, each a String
     * and null when absent.
     */
    public static class ObjBean implements Serializable {
        private String totalProductCode;
        private String totalProductNumber;
        private String totalStockCost;

        public String getTotalProductCode() {
            return totalProductCode;
        }

        public String getTotalProductNumber() {
            return totalProductNumber;
        }

        public String getTotalStockCost() {
            return totalStockCost;
        }
    }

    /**
     * One product row: id, code, name, one image plus an image list, stock count and stock cost as
     * Strings, and two flags.
     */
    public static class RecordsBean implements Serializable {
        private String stockCount;
        private String stockCost;
        private String productId;
        /**
         * check starts false and has a setter, so it can be toggled per row after loading.
         */
        private boolean check;
        private String img;
        private List<String> imgList;
        private String productCode;
        private String productName;
        /**
         * earlyWarning is read-only; it reads false when the data leaves it out.
         */
        private boolean earlyWarning;

        public String getStockCount() {
            return stockCount;
        }

        public String getStockCost() {
            return stockCost;
        }

        public String getProductId() {
            return productId;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getImg() {
            return img;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public boolean isEarlyWarning() {
            return earlyWarning;
        }
    }
}
