package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * One choice of the member detail filter: type is the code sent with the query ("" for all),
 * name the text shown.
 */
public class OperateTypeBean implements Serializable {
    private String type;
    private String name;

    public OperateTypeBean(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
