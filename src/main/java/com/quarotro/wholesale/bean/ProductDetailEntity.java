/*
 * Holds what is needed to show or edit a product: images, colour and size choices, extra
 * attributes, names and codes, prices, SKU rows, provider, unit and sale status. Its lists link to
 * other bean types for attributes and SKUs. All fields are read only through getters and keep Java
 * defaults when not filled.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /product/detail.
 */
public class ProductDetailEntity implements Serializable {
    private List<String> imgUrl;
    private List<AttrItemBean> colours;
    private List<AttrItemBean> sizes;
    private List<NormalAttrBean> attrForm;
    private String productName;
    private String productCode;
    private String barcode;
    /**
     * An int, so it is 0 when unset, the same as a real zero rate.
     */
    private int discountRate;
    /**
     * These three flags default to false, so a missing flag reads the same as a false one.
     */
    private boolean nameCodeEdit;
    private boolean coloursChoice;
    private boolean sizesChoice;
    private String onsalesTime;
    /**
     * The prices are strings, and callers must parse them and handle null.
     */
    private String entryPrice;
    private String retailPrice;
    private List<SkuFormBean> skuForm;
    private String providerName;
    private int providerId;
    private String remark;
    /**
     * An int status value rather than a boolean.
     */
    private int onsales;
    private String unitName;
    private int unitId;
    /**
     * A position into the image list. Nothing here checks that it lies within imgUrl, so a caller
     * indexing the list must check the bounds.
     */
    private int imgIndex;

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public List<AttrItemBean> getColours() {
        return colours;
    }

    public List<AttrItemBean> getSizes() {
        return sizes;
    }

    public List<NormalAttrBean> getAttrForm() {
        return attrForm;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getBarcode() {
        return barcode;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public boolean isNameCodeEdit() {
        return nameCodeEdit;
    }

    public boolean isColoursChoice() {
        return coloursChoice;
    }

    public boolean isSizesChoice() {
        return sizesChoice;
    }

    public String getOnsalesTime() {
        return onsalesTime;
    }

    public String getEntryPrice() {
        return entryPrice;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public List<SkuFormBean> getSkuForm() {
        return skuForm;
    }

    public String getProviderName() {
        return providerName;
    }

    public int getProviderId() {
        return providerId;
    }

    public String getRemark() {
        return remark;
    }

    public int getOnsales() {
        return onsales;
    }

    public String getUnitName() {
        return unitName;
    }

    public int getUnitId() {
        return unitId;
    }

    public int getImgIndex() {
        return imgIndex;
    }
}
