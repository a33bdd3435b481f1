/*
 * Builds list items that pass an item type to BaseMultiItemEntity. The three constructors fill
 * different fields: the item type only; one StockNoticeEntity SKU row with its position; or a
 * product header with code, name, image and image list. Any field a constructor does not set stays
 * null or 0 until a setter fills it.
 */
package com.quarotro.wholesale.bean;

import java.util.List;

public class EarlyWarningBean extends BaseMultiItemEntity {
    private StockNoticeEntity.RecordsBean.SkuListBean skuListBean;
    /**
     * Set only by the SKU-row constructor or by setPosition; the other two constructors leave it
     * at 0.
     */
    private int position;

    public EarlyWarningBean(int itemType) {
        super(itemType);
    }

    public EarlyWarningBean(int itemType, StockNoticeEntity.RecordsBean.SkuListBean skuListBean, int position) {
        super(itemType);
        this.skuListBean = skuListBean;
        this.position = position;
    }

    /**
     * These product fields are filled only by the five-argument constructor. An item built from a
     * SKU row reads null for all four.
     */
    private String productCode;
    private String productName;
    private String img;
    private List<String> imgList;

    public EarlyWarningBean(int itemType, String productCode, String productName, String img, List<String> imgList) {
        super(itemType);
        this.productCode = productCode;
        this.productName = productName;
        this.img = img;
        this.imgList = imgList;
    }

    public StockNoticeEntity.RecordsBean.SkuListBean getSkuListBean() {
        return skuListBean;
    }

    public void setSkuListBean(StockNoticeEntity.RecordsBean.SkuListBean skuListBean) {
        this.skuListBean = skuListBean;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<String> getImgList() {
        return imgList;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
