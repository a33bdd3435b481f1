package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /product/specsAttr/list, GET /product/specsAttr/toCheck (a list of these).
 */
public class AttrBean implements Serializable {
    private List<AttrItemBean> childList;
    private String name;

    public List<AttrItemBean> getChildList() {
        return childList;
    }

    public String getName() {
        return name;
    }
}
