package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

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
