/*
 * Holds one specification entry for an item line: its attribute name, type and id, plus a barcode,
 * quantity, stock, prices and selection flags, all as plain state with accessors. Most quantity
 * and price fields are strings, so any arithmetic on them has to parse them first.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class AttrItemBean implements Serializable{
    /**
     * count, barcode and stock start as empty strings, check starts false and canCancel starts
     * true, so a new instance reads as unselected, removable and with no quantity. price,
     * backPrice, xiaoji, replenishType and back start null.
     */
    String count = "";
    String barcode = "";
    boolean check = false;
    boolean canCancel = true;
    String price;
    String backPrice;
    String xiaoji;//小计
    String replenishType;
    String stock = "";
    boolean checkStock = false;
    private String back;

    /**
     * These getters come before the attrName and attrType field declarations, which Java allows
     * anywhere in the class body.
     */
    public String getAttrName() {
        return attrName;
    }

    public int getAttrType() {
        return attrType;
    }

    int specsAttrId;
    String attrName;
    int attrType;

    public int getSpecsAttrId() {
        return specsAttrId;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public boolean isCheck() {
        return check;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public void setAttrType(int attrType) {
        this.attrType = attrType;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setSpecsAttrId(int specsAttrId) {
        this.specsAttrId = specsAttrId;
    }

    public String getCount() {
        return count;
    }

    /**
     * JavaBeans introspection derives the property name barCode from these accessors, while
     * anything reading fields directly sees barcode.
     */
    public String getBarCode() {
        return barcode;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setBarCode(String barcode) {
        this.barcode = barcode;
    }

    public String getPrice() {
        return price;
    }

    public String getXiaoji() {
        return xiaoji;
    }

    public boolean isCheckStock() {
        return checkStock;
    }

    public String getStock() {
        return stock;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setXiaoji(String xiaoji) {
        this.xiaoji = xiaoji;
    }

    public void setCheckStock(boolean checkStock) {
        this.checkStock = checkStock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getReplenishType() {
        return replenishType;
    }

    public void setReplenishType(String replenishType) {
        this.replenishType = replenishType;
    }

    public String getBackPrice() {
        return backPrice;
    }

    public void setBackPrice(String backPrice) {
        this.backPrice = backPrice;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }
}
