/*
 * Holds one filter option with both an attribute pair (attrId, attrName) and a name with string
 * ids; checked is the only field with a setter, so selection is the one state changed on the
 * client.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * One option of a product filter condition (category, brand, season, shop, ...), in
 * ProductFliterEntity.voList.
 */
public class FliterItemBean implements Serializable {
    private String attrName;
    private int attrId;
    private boolean checked;
    private String name;
    private String id;
    private String codeId;

    public String getAttrName() {
        return attrName;
    }

    public int getAttrId() {
        return attrId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getCodeId() {
        return codeId;
    }
}
