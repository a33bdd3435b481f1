/*
 * Serializable holder for one page of SKU records, made up of paging counters, a summary object
 * and the record list. Each field has a plain getter and setter with no checks. ObjBean carries
 * the totals and RecordsBeans carries one SKU row plus a checked flag. The nested beans also
 * implement Serializable, so the whole tree can be serialized together.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import java.io.Serializable;
import java.util.List;

public class SKURecordsBean implements Serializable {

    /**
     * Paging values are stored exactly as given; nothing here ties totalPages to totalRecords and
     * pageSize, and no value is range-checked.
     */
    private int pageSize;
    private int currentPage;
    private int totalRecords;
    /**
     * Summary for the whole result; it is null until setObj is called.
     */
    private ObjBean obj;
    private int totalPages;
    /**
     * Held by reference: setRecords stores the given list and getRecords returns that same list,
     * so changes made through it alter this bean.
     */
    private List<RecordsBeans> records;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<RecordsBeans> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBeans> records) {
        this.records = records;
    }

    /**
     * Static nested, so it can be created and serialized without an outer SKURecordsBean instance.
     */
    public static class ObjBean implements Serializable {

        /**
         * Both totals are Strings while cost is an int, so callers must parse totalCount and
         * totalNumber before doing arithmetic.
         */
        private String totalCount;
        private String totalNumber;
        /**
         * An int, so a fractional cost cannot be held here.
         */
        private int cost;

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public String getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(String totalNumber) {
            this.totalNumber = totalNumber;
        }

        public int getCost() {
            return cost;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }
    }

    /**
     * One SKU row. Every field except checked is a String or a list, so numeric use of stock needs
     * parsing and must allow for null.
     */
    public static class RecordsBeans implements Serializable {

        private String productCode;
        private String productId;
        private String sizeName;
        private String stock;
        private String skuId;
        private String colourName;
        private String productName;
        private String img;
        /**
         * img and imgList are separate fields; nothing here keeps them in step.
         */
        private List<String> imgList;
        /**
         * Starts false for each new instance and changes only through setChecked.
         */
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getSizeName() {
            return sizeName;
        }

        public void setSizeName(String sizeName) {
            this.sizeName = sizeName;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getColourName() {
            return colourName;
        }

        public void setColourName(String colourName) {
            this.colourName = colourName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Returns the stored list itself, so edits through it change this record.
         */
        public List<String> getImgList() {
            return imgList;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }
    }
}
