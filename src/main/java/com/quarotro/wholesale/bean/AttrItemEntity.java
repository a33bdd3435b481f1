/*
 * Holds the id the server returns for a newly added attribute.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Data of POST /attr/add.
 */
public class AttrItemEntity implements Serializable {
    private int attrId;

    public int getAttrId() {
        return attrId;
    }
}
