package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Base of the rows of a multi-type list: itemType is the layout the row is drawn with.
 */
public class BaseMultiItemEntity implements Serializable {
    private int itemType;

    public BaseMultiItemEntity(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }
}
