/*
 * Flattens a dispatch product and one of its SKU rows into a single item. The product code, id,
 * name, image and image list are held as the item's own fields, next to one
 * DispatchDetailBean.DetailForm.DispatchSKUDetail reference.
 */
package com.quarotro.wholesale.bean;

import java.util.List;

public class DispatchDetailItemBean {
    private String img;
    private String productCode;
    private int productId;
    private String productName;
    /**
     * Holds the SKU row by reference, so changes made to that row object show through this item.
     */
    private DispatchDetailBean.DetailForm.DispatchSKUDetail dispatchSKUDetail;
    /**
     * Defaults to false and changes only through setFirst; nothing in this class decides which
     * item is first.
     */
    private boolean isFirst=false;


    private List<String> imgList;

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public DispatchDetailBean.DetailForm.DispatchSKUDetail getDispatchSKUDetail() {
        return dispatchSKUDetail;
    }

    public void setDispatchSKUDetail(DispatchDetailBean.DetailForm.DispatchSKUDetail dispatchSKUDetail) {
        this.dispatchSKUDetail = dispatchSKUDetail;
    }
}
