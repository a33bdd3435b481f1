/*
 * Plain serializable record of a login account's name and type, with no checks on either value;
 * SharedPreferencesUtil writes lists of these as one Gson JSON array and reads them back.
 */
package com.valnono.haide.lib_common.bean;

import java.io.Serializable;

/**
 * 登录过的账号记录（登录页的历史账号列表），以 JSON 列表存放在 SharedPreferences 中。
 */
public class UserAccout implements Serializable {

    private String userName;

    /**
     * 账号类型：1 老板，其它为员工
     */
    private int userType;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
