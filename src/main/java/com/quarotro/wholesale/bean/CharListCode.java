/*
 * Holds one page of per-product stock and sales rows with a summary block, as a serializable bean
 * of getters and setters. The top level holds paging figures, an ObjBean of totals and a list of
 * RecordsBean rows, one per product. Each row keeps stock, replenishment, returns, actual sales
 * and total as ints, plus an image given both as one string and as a list of strings. No field is
 * derived from another, so the bean returns what was set.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class CharListCode implements Serializable {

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
     * Summary counts. count and total are separate fields with no link between them, and none of
     * these values is summed from the rows.
     */
    public static class ObjBean implements Serializable {

        private int actualSales;
        /**
         * Separate from total: a caller may set count 3 and total 40 and both are returned as
         * given.
         */
        private int count;
        private int numberOfReturns;
        private int replenishment;
        private int stock;
        private int total;

        public int getActualSales() {
            return actualSales;
        }

        public int getCount() {
            return count;
        }

        public int getNumberOfReturns() {
            return numberOfReturns;
        }

        public int getReplenishment() {
            return replenishment;
        }

        public int getStock() {
            return stock;
        }

        public int getTotal() {
            return total;
        }

        public void setActualSales(int actualSales) {
            this.actualSales = actualSales;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setNumberOfReturns(int numberOfReturns) {
            this.numberOfReturns = numberOfReturns;
        }

        public void setReplenishment(int replenishment) {
            this.replenishment = replenishment;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * The quantity names here match those in ObjBean, but rows are never added up into the
     * summary, so the two can differ.
     */
    public static class RecordsBean implements Serializable {

        private int actualSales;
        /**
         * img and imgList are set apart: setting one leaves the other unchanged, so they can
         * disagree or either can be null.
         */
        private String img;
        /**
         * Kept by reference, not copied, so later changes by the caller show through getImgList.
         */
        private List<String> imgList;
        private int numberOfReturns;
        private String productCode;
        private int productId;
        private String productName;
        private int replenishment;
        private int stock;
        private int total;

        public int getActualSales() {
            return actualSales;
        }

        public String getImg() {
            return img;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public int getNumberOfReturns() {
            return numberOfReturns;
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

        public int getReplenishment() {
            return replenishment;
        }

        public int getStock() {
            return stock;
        }

        public int getTotal() {
            return total;
        }

        public void setActualSales(int actualSales) {
            this.actualSales = actualSales;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public void setNumberOfReturns(int numberOfReturns) {
            this.numberOfReturns = numberOfReturns;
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

        public void setReplenishment(int replenishment) {
            this.replenishment = replenishment;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
