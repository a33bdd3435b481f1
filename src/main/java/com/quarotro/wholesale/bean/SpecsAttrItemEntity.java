/*
 * Carries the name and int id of one specification attribute; the id reads 0 if the data omits it.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Data of POST /product/specsAttr/add.
 */
public class SpecsAttrItemEntity implements Serializable {
    private String attrName;
    private int specsAttrId;

    public String getAttrName() {
        return attrName;
    }

    public int getSpecsAttrId() {
        return specsAttrId;
    }
}
