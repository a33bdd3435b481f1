/*
 * Holds one member choice as a numeric id and a display name, both read and written through plain
 * getters and setters that check nothing.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Data of GET /member/option (a list of these).
 */
public class MemberOptionBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
