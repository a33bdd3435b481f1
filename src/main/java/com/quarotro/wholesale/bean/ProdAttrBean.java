/*
 * Records two spec attributes, each an int id plus a name, set one at a time through setters.
 * There are no getters.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * A pair of spec attributes (colour and size) picked for a new product.
 */
public class ProdAttrBean implements Serializable {
    /**
     * Slots 1 and 2 are independent: setting one pair leaves the other at 0 and null.
     */
    private int specsAttrId1;
    private String specsAttrName1;
    private int specsAttrId2;
    private String specsAttrName2;

    public void setSpecsAttrId1(int specsAttrId1) {
        this.specsAttrId1 = specsAttrId1;
    }

    public void setSpecsAttrName1(String specsAttrName1) {
        this.specsAttrName1 = specsAttrName1;
    }

    public void setSpecsAttrId2(int specsAttrId2) {
        this.specsAttrId2 = specsAttrId2;
    }

    public void setSpecsAttrName2(String specsAttrName2) {
        this.specsAttrName2 = specsAttrName2;
    }
}
