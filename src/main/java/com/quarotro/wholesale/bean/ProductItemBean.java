/*
 * A serializable holder for one product entry. Unlike ProductInfoListBean, it keeps the entry,
 * retail and wholesale prices as longs and the id, on-sale value and stock as ints. Two flags,
 * check and showProductName, start false, and every accessor just stores or returns its field.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品的Bean
 *
 */

public class ProductItemBean implements Serializable{


    /**
     * The three prices are longs, so they can be compared or summed without the string parsing
     * that ProductInfoListBean's price fields need.
     */
    private long entryPrice;
    private String img;
    private List<String> imgList;
    private int onsales;
    private String productCode;
    private int productId;
    private String productName;
    private long retailPrice;
    private long wholesalePrice;
    private int stock;
    /**
     * Starts false; its getter is named getShowProductName rather than isShowProductName.
     */
    private boolean showProductName =false;

    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Declared in the middle of the class; like an unset boolean it starts false.
     */
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public long getEntryPrice() {
        return entryPrice;
    }

    public String getImg() {
        return img;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public int getOnsales() {
        return onsales;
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

    public String getProviderName() {
        return providerName;
    }

    public long getRetailPrice() {
        return retailPrice;
    }

    public boolean getShowProductName() {
        return showProductName;
    }

    public long getWholesalePrice() {
        return wholesalePrice;
    }

    public void setEntryPrice(long entryPrice) {
        this.entryPrice = entryPrice;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setOnsales(int onsales) {
        this.onsales = onsales;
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

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setRetailPrice(long retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setShowProductName(boolean showProductName) {
        this.showProductName = showProductName;
    }

    public void setWholesalePrice(long wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    /**
     * Declared after its accessors; Java field order does not matter, so getProviderName and
     * setProviderName still use it.
     */
    private String providerName;

}
