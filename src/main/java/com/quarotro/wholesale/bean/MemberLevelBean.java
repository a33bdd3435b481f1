package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * A member level with the growth value needed to reach it, in MemberDetailBean.
 */
public class MemberLevelBean implements Serializable {
    private String name;
    private int id;
    private String growthValue;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getGrowthValue() {
        return growthValue;
    }
}
