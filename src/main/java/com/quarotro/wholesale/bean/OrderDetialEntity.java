/*
 * Models one page of order line rows plus a summary: records holds the rows, obj holds the totals
 * and currentPage holds the page number. Each row carries order, product, image, discount and
 * price data for one line. The summary carries order and piece counts with price totals. Every
 * value is read-only through its methods except a row's showProviderName flag. Unset fields keep
 * Java defaults (null, 0, 0.0, false).
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /sales/invoice/detailList, GET /sales/return/detailList.
 */
public class OrderDetialEntity implements Serializable {
    /**
     * The getter returns the stored list, not a copy. The list is null unless filled, so callers
     * should check it before iterating.
     */
    private List<OrderDetialEntity.RecordsBean> records;
    private OrderDetialEntity.ObjBean obj;
    /**
     * Zero unless filled. There is no total page count here, so this value alone can't tell
     * whether more pages exist.
     */
    private int currentPage;

    public List<OrderDetialEntity.RecordsBean> getRecords() {
        return records;
    }

    public OrderDetialEntity.ObjBean getObj() {
        return obj;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Summary totals, all kept as strings. A caller that needs arithmetic must parse them and
     * handle null or non-numeric text itself.
     */
    public static class ObjBean implements Serializable {
        private String orderCount;
        private String codeCount;
        private String count;
        private String totalDiscountPrice;
        private String totalSkuPrice;
        private String totalDeductPrice;
        private String totalActualPrice;
        private String totalOrderDiscountPrice;
        private String totalCardVoucherPrice;
        private String totalReturnPrice;

        public String getOrderCount() {
            return orderCount;
        }

        public String getCodeCount() {
            return codeCount;
        }

        public String getCount() {
            return count;
        }

        public String getTotalDiscountPrice() {
            return totalDiscountPrice;
        }

        public String getTotalSkuPrice() {
            return totalSkuPrice;
        }

        public String getTotalDeductPrice() {
            return totalDeductPrice;
        }

        public String getTotalActualPrice() {
            return totalActualPrice;
        }

        public String getTotalOrderDiscountPrice() {
            return totalOrderDiscountPrice;
        }

        public String getTotalCardVoucherPrice() {
            return totalCardVoucherPrice;
        }

        public String getTotalReturnPrice() {
            return totalReturnPrice;
        }
    }

    /**
     * One line row. Money amounts are strings, while count, returnCount and the two rates are
     * numbers.
     */
    public static class RecordsBean implements Serializable {
        private String img;
        private String empName;
        private String memberName;
        private String salesOrderNo;
        private String salesTime;
        private String productCode;
        private String productName;
        private String colorName;
        private String sizeName;
        /**
         * The int counts default to 0, so a missing value reads the same as a real zero.
         */
        private int count;
        private String storeName;
        /**
         * Kept alongside the single img string. Both are returned as stored, and nothing checks
         * that one matches the other.
         */
        private List<String> imgList;
        /**
         * The only row field with a setter, so a caller can change it per row after loading. It
         * starts false.
         */
        private boolean showProviderName;
        private String price;
        /**
         * A double, unlike the string price fields, and 0.0 when not set.
         */
        private double discountRate;
        private String discountPrice;
        private int returnCount;
        private String providerName;
        private String totalPrice;
        private String orderSkuDiscountPrice;
        private double orderDiscountRate;
        private String orderItemDeductPrice;
        private String skuActualPrice;
        private String orderItemCardVoucherPrice;

        public String getImg() {
            return img;
        }

        public String getEmpName() {
            return empName;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getSalesOrderNo() {
            return salesOrderNo;
        }

        public String getSalesTime() {
            return salesTime;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public String getColorName() {
            return colorName;
        }

        public String getSizeName() {
            return sizeName;
        }

        public int getCount() {
            return count;
        }

        public String getStoreName() {
            return storeName;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public boolean isShowProviderName() {
            return showProviderName;
        }

        public void setShowProviderName(boolean showProviderName) {
            this.showProviderName = showProviderName;
        }

        public String getPrice() {
            return price;
        }

        public double getDiscountRate() {
            return discountRate;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public int getReturnCount() {
            return returnCount;
        }

        public String getProviderName() {
            return providerName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getOrderSkuDiscountPrice() {
            return orderSkuDiscountPrice;
        }

        public double getOrderDiscountRate() {
            return orderDiscountRate;
        }

        public String getOrderItemDeductPrice() {
            return orderItemDeductPrice;
        }

        public String getSkuActualPrice() {
            return skuActualPrice;
        }

        public String getOrderItemCardVoucherPrice() {
            return orderItemCardVoucherPrice;
        }
    }
}
