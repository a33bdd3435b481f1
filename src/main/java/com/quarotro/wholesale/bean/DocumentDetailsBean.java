/*
 * Is filled through setters rather than parsed from a reply, so one class serves both product
 * (father) rows and their SKU rows; isFather tells a binder which kind of row it holds.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the stock-take document detail list: a product row (father) or one of its SKU rows.
 */
public class DocumentDetailsBean implements Serializable {
    private boolean father;
    /**
     * A plain int, so it reads 0 until setSerialNumber is called.
     */
    private int serialNumber;
    private String img;
    /**
     * imgList and productId have setters but no getters here, so values set on them are only
     * carried along with the object, for example when it is serialized.
     */
    private List<String> imgList;
    private String productCode;
    private String productId;
    private String productName;
    /**
     * Typed as the nested SKU class of StockPdOrderDetialEntity; the setter stores the given
     * object itself, so a SKU row shares that object rather than copying its fields.
     */
    private StockPdOrderDetialEntity.DetailProductVOSBean.SkuFormsBean skuFormsBean;

    public boolean isFather() {
        return father;
    }

    public void setFather(boolean father) {
        this.father = father;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public StockPdOrderDetialEntity.DetailProductVOSBean.SkuFormsBean getSkuFormsBean() {
        return skuFormsBean;
    }

    public void setSkuFormsBean(StockPdOrderDetialEntity.DetailProductVOSBean.SkuFormsBean skuFormsBean) {
        this.skuFormsBean = skuFormsBean;
    }
}
