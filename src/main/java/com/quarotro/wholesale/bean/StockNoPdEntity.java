/*
 * Holds one page of products with their stock: a RecordsBean list, the page number and an ObjBean
 * of three totals. Only the checked flag of each row is writable.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /stock/not/list.
 */
public class StockNoPdEntity implements Serializable {
    private List<StockNoPdEntity.RecordsBean> records;
    /**
     * currentPage is an int and reads 0 if absent.
     */
    private int currentPage;
    private StockNoPdEntity.ObjBean obj;

    public List<StockNoPdEntity.RecordsBean> getRecords() {
        return records;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public StockNoPdEntity.ObjBean getObj() {
        return obj;
    }

    /**
     * Totals of the data, totalNumber, totalCount and cost, kept as Strings.
     */
    public static class ObjBean implements Serializable {
        private String totalNumber;
        private String totalCount;
        private String cost;

        public String getTotalNumber() {
            return totalNumber;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public String getCost() {
            return cost;
        }
    }

    /**
     * One product: id, code, name, one image and an image list, and stock as a String.
     */
    public static class RecordsBean implements Serializable {
        private String productId;
        /**
         * checked starts false and is the only row field with a setter, letting callers mark rows
         * after loading.
         */
        private boolean checked;
        private List<String> imgList;
        private String img;
        private String productCode;
        private String productName;
        private String stock;

        public String getProductId() {
            return productId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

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

        public String getStock() {
            return stock;
        }
    }
}
