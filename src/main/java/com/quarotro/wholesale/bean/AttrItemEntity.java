package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class AttrItemEntity implements Serializable {
    private int attrId;

    public int getAttrId() {
        return attrId;
    }
}
