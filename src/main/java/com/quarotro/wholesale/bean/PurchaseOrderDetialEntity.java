/*
 * Models one page of purchase-order detail lines: page counters, a summary object holding an order
 * count, and a list of line records. The Javadoc samples list the keys the fields mirror, one
 * field per key. ObjBean and RecordsBean are nested and Serializable like the outer class. Each
 * accessor only stores or returns its field.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The page counters and the records list are independent fields; nothing here checks that records
 * matches pageSize or totalRecords.
 */
public class PurchaseOrderDetialEntity implements Serializable {

    /**
     * currentPage : 0
     * obj : {"orderCount":0}
     * pageSize : 0
     * records : [{"colorName":"","count":0,"discountPrice":0,"empName":"","img":"","imgList":[],"price":0,"productCode":"","productName":"","providerName":"","purchaseOrderNo":"","purchaseTime":"","sizeName":"","storeName":""}]
     * totalPages : 0
     * totalRecords : 0
     */

    private int currentPage;
    /**
     * Stays null until setObj is called, so getObj().getOrderCount() fails on a page that never
     * got a summary.
     */
    private ObjBean obj;
    /**
     * The counters are ints, so an unset counter reads 0, not null.
     */
    private int pageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * Null until setRecords is called; an empty page and a page that was never filled are
     * therefore told apart by empty versus null.
     */
    private List<RecordsBean> records;

    public int getCurrentPage() {
        return currentPage;
    }

    public ObjBean getObj() {
        return obj;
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

    public void setObj(ObjBean obj) {
        this.obj = obj;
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
     * Summary for the whole page, holding only orderCount.
     */
    public static class ObjBean implements Serializable {
        /**
         * orderCount : 0
         */

        private int orderCount;

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }
    }

    /**
     * One purchase-order detail line: product, colour, size, store, staff and provider names as
     * text, with count and prices as ints.
     */
    public static class RecordsBean implements Serializable {
        /**
         * colorName :
         * count : 0
         * discountPrice : 0
         * empName :
         * img :
         * imgList : []
         * price : 0
         * productCode :
         * productName :
         * providerName :
         * purchaseOrderNo :
         * purchaseTime :
         * sizeName :
         * storeName :
         */

        private String colorName;
        private int count;
        /**
         * discountPrice and price are ints here, while ProductInfoListBean.ToPendSkuAttrsBean
         * keeps the matching amounts as longs.
         */
        private int discountPrice;
        private String empName;
        private String img;
        private int price;
        private String productCode;
        private String productName;
        private String providerName;
        private String purchaseOrderNo;
        /**
         * Kept as the raw text received, with no date parsing in this class.
         */
        private String purchaseTime;
        private String sizeName;
        private String storeName;
        /**
         * Listed last, but it mirrors the imgList key in the sample; it is separate from img and
         * the two are never synced.
         */
        private List<String> imgList;

        public String getColorName() {
            return colorName;
        }

        public int getCount() {
            return count;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public String getEmpName() {
            return empName;
        }

        public String getImg() {
            return img;
        }

        public int getPrice() {
            return price;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public String getProviderName() {
            return providerName;
        }

        public String getPurchaseOrderNo() {
            return purchaseOrderNo;
        }

        public String getPurchaseTime() {
            return purchaseTime;
        }

        public String getSizeName() {
            return sizeName;
        }

        public String getStoreName() {
            return storeName;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public void setColorName(String colorName) {
            this.colorName = colorName;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProviderName(String providerName) {
            this.providerName = providerName;
        }

        public void setPurchaseOrderNo(String purchaseOrderNo) {
            this.purchaseOrderNo = purchaseOrderNo;
        }

        public void setPurchaseTime(String purchaseTime) {
            this.purchaseTime = purchaseTime;
        }

        public void setSizeName(String sizeName) {
            this.sizeName = sizeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }
    }
}
