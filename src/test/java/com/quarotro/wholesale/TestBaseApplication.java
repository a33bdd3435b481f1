package com.quarotro.wholesale;

import android.provider.Settings;
import android.text.TextUtils;

import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.server.Server;
import com.valnono.haide.lib_common.base.BaseConst;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

/**
 * The app's BaseApplication for Robolectric runs: before the app starts (RxHttpUtils takes its base
 * URL from ServerHost, which reads the SERVER_URL setting) the setting is pointed at the backend
 * stand-in. The stand-in (stubs/server) is started in-process once per JVM, on a free port; with
 * -Dserver.url=http://127.0.0.1:8090 an already running one is used instead.
 * Use it with {@code @Config(application = TestBaseApplication.class)}.
 */
public class TestBaseApplication extends BaseApplication {

    /**
     * The stand-in's URL is kept as a system property: Robolectric may load this class again in
     * another sandbox, and the server started by the first one keeps serving.
     */
    static final String SERVER_URL_PROPERTY = "wholesale.test.server.url";

    /**
     * URL of the backend stand-in, started on first use.
     */
    public static synchronized String serverUrl() {
        String url = System.getProperty("server.url");
        if (url == null || url.isEmpty()) {
            url = System.getProperty(SERVER_URL_PROPERTY);
        }
        if (url == null || url.isEmpty()) {
            url = Server.start(0).url();
            System.setProperty(SERVER_URL_PROPERTY, url);
        }
        return url;
    }

    @Override
    public void onCreate() {
        // A device has an ANDROID_ID (DeviceUtils.getDeviceId falls back to it); Robolectric's has
        // none. This one is no vendor serial, so the register entry stays hidden as on other devices.
        if (TextUtils.isEmpty(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID))) {
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        }
        // 先写服务器地址，BaseApplication.onCreate 里初始化网络框架时就会读到
        SharedPreferencesUtil.putString(this, BaseConst.SERVER_URL, serverUrl());
        super.onCreate();
    }
}
