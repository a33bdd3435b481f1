/*
 * Carries one product line of a form: product id, code and name, SKU id, count, entry and sale
 * prices, overdue days, replenish type, remark and a returns-exceed count. Every field is a
 * String, so numeric values arrive as text, and no parsing or range check happens here.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class DetailAddFormEntity implements Serializable {
    private String remark;
    /**
     * Count is kept as text, so a value such as "3" must be parsed by whoever reads it, and a
     * non-numeric string is stored unchanged.
     */
    private String count;
    private String productCode;
    private String productId;
    private String productName;
    private String skuId;
    private String entryPrice;
    private String price;
    private String overdueDays;
    private String replenishType;
    /**
     * The only field with a preset value: it reads "0" when never set, while every other field
     * reads null.
     */
    private String returnsExceedCount="0";

    public String getCount() {
        return count;
    }

    public String getEntryPrice() {
        return entryPrice;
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

    public String getProductId() {
        return productId;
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

    public String getSkuId() {
        return skuId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setEntryPrice(String entryPrice) {
        this.entryPrice = entryPrice;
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

    public void setProductId(String productId) {
        this.productId = productId;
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

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
