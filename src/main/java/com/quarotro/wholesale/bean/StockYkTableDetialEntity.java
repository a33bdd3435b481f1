/*
 * Holds one page of a check order's result: RecordsBean rows, the page number, and an ObjBean with
 * the flow and order numbers and the before, after and difference totals. Each row already carries
 * its before, after and difference counts and the difference amount, so the class does no
 * arithmetic of its own. Every field is read-only.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /stock/profitLoss/detail.
 */
public class StockYkTableDetialEntity implements Serializable {
    private List<StockYkTableDetialEntity.RecordsBean> records;
    /**
     * currentPage reads 0 if the response omits it.
     */
    private int currentPage;
    private StockYkTableDetialEntity.ObjBean obj;

    public List<StockYkTableDetialEntity.RecordsBean> getRecords() {
        return records;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public StockYkTableDetialEntity.ObjBean getObj() {
        return obj;
    }

    /**
     * Header of the result: checkFlowNo and checkOrderNo, plus totalBeforeStock, totalAfterStock
     * and totalDiffStock. All are Strings that must be parsed before any math.
     */
    public static class ObjBean implements Serializable {
        private String checkFlowNo;
        private String checkOrderNo;
        private String totalDiffStock;
        private String totalBeforeStock;
        private String totalAfterStock;

        public String getCheckFlowNo() {
            return checkFlowNo;
        }

        public String getCheckOrderNo() {
            return checkOrderNo;
        }

        public String getTotalDiffStock() {
            return totalDiffStock;
        }

        public String getTotalBeforeStock() {
            return totalBeforeStock;
        }

        public String getTotalAfterStock() {
            return totalAfterStock;
        }
    }

    /**
     * One counted SKU of the check order: stock before and after the count, the difference and its
     * value at the entry price.
     */
    public static class RecordsBean implements Serializable {
        /**
         * imgList and img both hold images; either may be null when absent.
         */
        private List<String> imgList;
        private String img;
        private String productCode;
        private String productName;
        private String colourName;
        private String sizeName;
        private String beforeStock;
        private String afterStock;
        private String diffStock;
        /**
         * diffAmount is a String like the counts, so any sum across rows must parse each value
         * first.
         */
        private String diffAmount;

        public List<String> getImgList() {
            return imgList;
        }

        public String getImg() {
            return img;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public String getColourName() {
            return colourName;
        }

        public String getSizeName() {
            return sizeName;
        }

        public String getBeforeStock() {
            return beforeStock;
        }

        public String getAfterStock() {
            return afterStock;
        }

        public String getDiffStock() {
            return diffStock;
        }

        public String getDiffAmount() {
            return diffAmount;
        }
    }
}
