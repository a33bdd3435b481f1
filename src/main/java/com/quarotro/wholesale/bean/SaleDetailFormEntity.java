/*
 * Describes one line of a sale: product and SKU identity, quantity, base and unit price, totals
 * before and after discount, a discount rate, a price type and a change flag. Every method only
 * reads or assigns a field, so no total, discount or rate is calculated here. Because int and long
 * fields are mixed, values moved between them may need casts.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * 销售详情实体类
 */
public class SaleDetailFormEntity implements Serializable {

    /**
     * basicsPrice and price are long, while totalPrice is int. A count of 3 times a price of
     * 1,000,000,000 gives 3,000,000,000, which is beyond the int maximum of 2,147,483,647 and
     * cannot be held in totalPrice.
     */
    private long basicsPrice;
    private int count;
    private long price;
    private String productCode;
    private int productId;
    private String productName;
    private String remark;
    /**
     * skuId and productId are ints set independently; nothing checks that the SKU belongs to the
     * product.
     */
    private int skuId;
    private int totalPrice;

    //合计折后价格
    private int discountPrice;
    //规格折后价格
    private int skuDiscountPrice;
    //私有改变判断标志
    private int discountChange = 0;
    //折扣率
    private  long discountRate;

    //价格类型
    private  long  priceType;


    public long getBasicsPrice() {
        return basicsPrice;
    }

    public void setBasicsPrice(long basicsPrice) {
        this.basicsPrice = basicsPrice;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSkuDiscountPrice() {
        return skuDiscountPrice;
    }

    public void setSkuDiscountPrice(int skuDiscountPrice) {
        this.skuDiscountPrice = skuDiscountPrice;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Reads 0 unless setDiscountChange has been called; this class gives the values no meaning.
     */
    public int getDiscountChange() {
        return discountChange;
    }

    public void setDiscountChange(int discountChange) {
        this.discountChange = discountChange;
    }

    public long getDiscountRate() {
        return discountRate;
    }

    /**
     * Stored as a long, so only whole numbers are held; any scaling of the rate is left to the
     * caller.
     */
    public void setDiscountRate(long discountRate) {
        this.discountRate = discountRate;
    }

    public long getPriceType() {
        return priceType;
    }

    public void setPriceType(long priceType) {
        this.priceType = priceType;
    }
}
