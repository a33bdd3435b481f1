/*
 * Pairs a filter group name with its list of filter items and a checked flag. Only the flag can be
 * changed.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /product/getConditionV2 (a list of these).
 */
public class ProductFliterEntity implements Serializable {
    private String name;
    private List<FliterItemBean> voList;
    /**
     * Starts false. setChecked changes only this group flag and leaves each item in voList as it
     * was.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public List<FliterItemBean> getVoList() {
        return voList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
