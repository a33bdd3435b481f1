/*
 * Holds one page of sale detail results: paging counters, a single summary object and a list of
 * row objects, each row carrying product, customer, store and amount fields. Every value in the
 * nested beans is kept as a String, so nothing here parses, sums or checks amounts, and callers
 * must convert them before doing arithmetic. The outer class and both nested classes implement
 * Serializable, so a whole page, with its summary and rows, can go through Java serialization as
 * one graph, provided the list assigned to records is itself of a serializable class.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class SaleDetialEntity implements Serializable {

    /**
     * The paging counters default to 0, so an instance whose setters were never called reports 0
     * for every counter instead of failing.
     */
    private int currentPage;
    private ObjBean obj;
    private int pageSize;
    /**
     * No counter is derived from the others: with totalRecords 45 and pageSize 20, totalPages is
     * whatever was set, and the class never computes 3 itself.
     */
    private int totalPages;
    private int totalRecords;
    /**
     * records stays null until setRecords is called, so callers iterating over getRecords must
     * handle null as well as an empty list.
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the returned
     * list changes this entity.
     */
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

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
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
     * Summary values held beside the rows; count and the totals are strings, and no code ties them
     * to the records list, so the class never checks that they agree with the rows.
     */
    public static class ObjBean implements Serializable {

        private String count;
        private String subtotal;
        private String total;
        private String totalProductCode;
        public String getCount() {
            return count;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getTotal() {
            return total;
        }

        public String getTotalProductCode() {
            return totalProductCode;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setTotalProductCode(String totalProductCode) {
            this.totalProductCode = totalProductCode;
        }
    }

    /**
     * One row of the sale detail list. Every scalar field is a String, including count, price,
     * subtotal and overdueDays, so ordering or summing rows needs explicit parsing by the caller,
     * and a null field means its setter was never called.
     */
    public static class RecordsBean implements Serializable {

        private String colourName;
        private String count;
        private String customerName;
        private String customerPriceType;
        private String dayTime;
        private String img;
        private String overdueDays;
        private String price;
        private String productCode;
        private String productName;
        private String remark;
        private String replenishType;
        private String returnsExceedCount;
        private String salesId;
        private String salesNo;
        private String sizeName;
        private String storeEmpName;
        private String storeName;
        private String subtotal;
        private String type;
        private String updateTime;

        /**
         * imgList sits beside the single img string; no code keeps them in step, so setting one
         * leaves the other unchanged.
         */
        private List<String> imgList ;
        public String getColourName() {
            return colourName;
        }

        public String getCount() {
            return count;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerPriceType() {
            return customerPriceType;
        }

        public String getDayTime() {
            return dayTime;
        }

        public String getImg() {
            return img;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public String getOverdueDays() {
            return overdueDays;
        }

        public String getPrice() {
            return price;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public String getRemark() {
            return remark;
        }

        public String getReplenishType() {
            return replenishType;
        }

        public String getReturnsExceedCount() {
            return returnsExceedCount;
        }

        public String getSalesId() {
            return salesId;
        }

        public String getSalesNo() {
            return salesNo;
        }

        public String getSizeName() {
            return sizeName;
        }

        public String getStoreEmpName() {
            return storeEmpName;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setColourName(String colourName) {
            this.colourName = colourName;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setCustomerPriceType(String customerPriceType) {
            this.customerPriceType = customerPriceType;
        }

        public void setDayTime(String dayTime) {
            this.dayTime = dayTime;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Stores the list reference as given, so serializing the row also depends on that list's
         * class being serializable.
         */
        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public void setOverdueDays(String overdueDays) {
            this.overdueDays = overdueDays;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setReplenishType(String replenishType) {
            this.replenishType = replenishType;
        }

        public void setReturnsExceedCount(String returnsExceedCount) {
            this.returnsExceedCount = returnsExceedCount;
        }

        public void setSalesId(String salesId) {
            this.salesId = salesId;
        }

        public void setSalesNo(String salesNo) {
            this.salesNo = salesNo;
        }

        public void setSizeName(String sizeName) {
            this.sizeName = sizeName;
        }

        public void setStoreEmpName(String storeEmpName) {
            this.storeEmpName = storeEmpName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
