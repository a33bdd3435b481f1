/*
 * Server addresses kept as pairs of a production value and a test value. A saved SERVER_URL
 * preference, when non-empty, overrides either lookup.
 */
package com.quarotro.wholesale.http;

import com.quarotro.wholesale.application.BaseApplication;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

public enum ServerHost {

    WEB_HOST("http://retail.shop-backend.example", "http://192.168.0.155:9081"),
    MAIN_HOST("ypapp", "ypapptest");
    String pro;
    String test;

    ServerHost(String pro, String test) {
        this.pro = pro;
        this.test = test;
    }

    public String getHost() {
        // The stored server setting when one is saved, else the production host.
        String URL = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "SERVER_URL", "");
        return URL.isEmpty() ? pro : URL;
    }

    public String getServerUrl(){
        // Falls back to the test value both when no preference is stored and when the stored one
        // is empty.
        String URL = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "SERVER_URL", test);
        if (!URL.isEmpty()) {
            return URL;
        }else {
            return test;
        }
    }
}
