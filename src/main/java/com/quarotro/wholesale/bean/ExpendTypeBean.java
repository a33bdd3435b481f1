package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Data of POST /statistics/expend/expendType (a list of these).
 */
public class ExpendTypeBean implements Serializable {
    private int expendAttrId;
    private String attrName;

    public int getExpendAttrId() {
        return expendAttrId;
    }

    public String getAttrName() {
        return attrName;
    }
}
