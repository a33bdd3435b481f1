/*
 * Holds one page of product price detail rows with a summary block. The top-level bean implements
 * Serializable and holds paging figures, an ObjBean of totals and a list of RecordsBean rows. Each
 * row has a product's id, code, name, images, order number, unit price, entry price, count, cost
 * amount, total price and profit margin, with all numbers held as int. Nothing is computed, so
 * totals and margins are stored exactly as set.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class CharListDetialBean implements Serializable {

    private int currentPage;
    private ObjBean obj;
    private int pageSize;
    private int totalPages;
    private int totalRecords;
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

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public List<RecordsBean> getRecords() {
        return records;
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

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Summary figures. profitMargin is an int like the rest, so it cannot hold a fractional
     * margin.
     */
    public static class ObjBean {

        private int entryPrice;
        private int number;
        private int profitMargin;
        private int totalPrice;

        public int getEntryPrice() {
            return entryPrice;
        }

        public int getNumber() {
            return number;
        }

        public int getProfitMargin() {
            return profitMargin;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setEntryPrice(int entryPrice) {
            this.entryPrice = entryPrice;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setProfitMargin(int profitMargin) {
            this.profitMargin = profitMargin;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }
    }

    /**
     * One detail row. totalPrice, costAmount and profitMargin are not computed from price,
     * entryPrice and count, so price 5 with count 3 gives a totalPrice of 15 only if a caller sets
     * 15.
     */
    public static class RecordsBean {

        private int costAmount;
        private int count;
        private int entryPrice;
        /**
         * img and imgList are set on their own and may disagree or be null.
         */
        private String img;
        private List<String> imgList;
        /**
         * An int, not a string, so it holds only whole numbers up to 2147483647 and keeps no
         * leading zeros.
         */
        private int orderNo;
        private int price;
        private String productCode;
        private int productId;
        private String productName;
        /**
         * Stored as an int like the summary margin, so any fraction is gone before it reaches this
         * field.
         */
        private int profitMargin;
        private int totalPrice;

        public int getCostAmount() {
            return costAmount;
        }

        public int getCount() {
            return count;
        }

        public int getEntryPrice() {
            return entryPrice;
        }

        public String getImg() {
            return img;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public int getPrice() {
            return price;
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

        public int getProfitMargin() {
            return profitMargin;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setCostAmount(int costAmount) {
            this.costAmount = costAmount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setEntryPrice(int entryPrice) {
            this.entryPrice = entryPrice;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public void setPrice(int price) {
            this.price = price;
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

        public void setProfitMargin(int profitMargin) {
            this.profitMargin = profitMargin;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
