/*
 * Pairs one attribute, by specsAttrId and attrName, with its list of AttrItemBean entries and a
 * stock count. Every field has a setter, so an entry can be built and edited in code.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A colour with its row of sizes (AttrItemBean) in the stock grids of the product, purchase,
 * transfer and stock-take screens.
 */
public class StockAttrBean implements Serializable {
    private List<AttrItemBean> listRow;
    private int specsAttrId;
    private String attrName;
    /**
     * check defaults to false, so a new entry starts unselected until setCheck(true) is called.
     */
    private boolean check;
    /**
     * stock is an int starting at 0, unlike the String stock figures of the response beans.
     */
    private int stock;

    public List<AttrItemBean> getListRow() {
        return listRow;
    }

    public void setListRow(List<AttrItemBean> listRow) {
        this.listRow = listRow;
    }

    public int getSpecsAttrId() {
        return specsAttrId;
    }

    public void setSpecsAttrId(int specsAttrId) {
        this.specsAttrId = specsAttrId;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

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
}
