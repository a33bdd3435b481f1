/*
 * Models one page of SKU results from a paged query: paging counters plus a list of RecordsBean
 * rows. Each row describes one barcode-level item with its product identity, size, color, stock,
 * several long prices, images and label texts. Alongside that data each row carries a check flag
 * and a printNum count. The paging numbers are stored as given and not checked against the list,
 * so records.size() need not equal pageSize or totalRecords.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class BarCodeSkuEntity implements Serializable {

    /**
     * currentPage, pageSize, totalPages and totalRecords are independent ints. For example,
     * totalRecords 45 with pageSize 20 would pair with totalPages 3, but nothing here computes or
     * enforces that.
     */
    private int currentPage;
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * records is null until set, and an empty list is distinct from null, so readers must handle
     * both.
     */
    private List<RecordsBean> records;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }


    /**
     * One row of the page. Numeric fields default to 0 and strings to null, except stock, printNum
     * and check, which are given explicit starting values.
     */
    public static class RecordsBean implements Serializable {
        private String barcode;
        private String barcodeSingle;
        private String size;
        private String color;
        private String ground;
        private String productCode;
        private String productName;
        private long retailPrice;
        private long discountPrice;
        /**
         * stock is an int starting at 0, so a row with no stock data reads the same as one that is
         * out of stock.
         */
        private int stock = 0;
        /**
         * printNum defaults to the string "1" and check to false, so a new row is unselected with
         * one copy. Setters change both independently of the data fields.
         */
        private String printNum ="1";
        private boolean check = false;
        private String img;
        private String dealer;//经销商
        /**
         * img and imgList are separate fields, and nothing here keeps img equal to any element of
         * imgList.
         */
        private List<String> imgList;
        /**
         * merchantPrice and wholesalePrice are stored as long, but their setters take int. Values
         * written through the setters are therefore limited to the int range, while the getters
         * return long.
         */
        private long merchantPrice;
        private long wholesalePrice;//批发价
        private int productId;
        private String brandName;//品牌名称
        private String component;//成分
        private String qualityGrade;//质量等级
        private String executionStandard;//执行标准
        private String securityCategory;//安全类别
        private String washingMode;//洗涤模式

        public String getBarcode() {
            return barcode;
        }

        public String getBarcodeSingle() {
            return barcodeSingle;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getColor() {
            return color;
        }

        public String getComponent() {
            return component;
        }

        public String getDealer() {
            return dealer;
        }

        public long getDiscountPrice() {
            return discountPrice;
        }

        public String getExecutionStandard() {
            return executionStandard;
        }

        public String getGround() {
            return ground;
        }

        public String getImg() {
            return img;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public long getMerchantPrice() {
            return merchantPrice;
        }

        public String getPrintNum() {
            return printNum;
        }

        public String getProductCode() {
            return productCode;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getQualityGrade() {
            return qualityGrade;
        }

        public long getRetailPrice() {
            return retailPrice;
        }

        public String getSecurityCategory() {
            return securityCategory;
        }

        public String getSize() {
            return size;
        }

        public int getStock() {
            return stock;
        }

        public String getWashingMode() {
            return washingMode;
        }

        public long getWholesalePrice() {
            return wholesalePrice;
        }

        public boolean isCheck() {
            return check;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public void setBarcodeSingle(String barcodeSingle) {
            this.barcodeSingle = barcodeSingle;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setComponent(String component) {
            this.component = component;
        }

        public void setDealer(String dealer) {
            this.dealer = dealer;
        }

        public void setDiscountPrice(long discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setExecutionStandard(String executionStandard) {
            this.executionStandard = executionStandard;
        }

        public void setGround(String ground) {
            this.ground = ground;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public void setMerchantPrice(int merchantPrice) {
            this.merchantPrice = merchantPrice;
        }

        public void setPrintNum(String printNum) {
            this.printNum = printNum;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setQualityGrade(String qualityGrade) {
            this.qualityGrade = qualityGrade;
        }

        public void setRetailPrice(long retailPrice) {
            this.retailPrice = retailPrice;
        }

        public void setSecurityCategory(String securityCategory) {
            this.securityCategory = securityCategory;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setWashingMode(String washingMode) {
            this.washingMode = washingMode;
        }

        /**
         * As with setMerchantPrice, the int argument is widened on assignment. A value read back
         * through getWholesalePrice after this setter therefore always lies within the int range.
         */
        public void setWholesalePrice(int wholesalePrice) {
            this.wholesalePrice = wholesalePrice;
        }
    }

}
