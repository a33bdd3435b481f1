package com.quarotro.wholesale.config;

/**
 * Server choices of the login page's beta-server dialog (UserLoginDialogListener). The address is
 * kept in SharedPreferences under serverName, the key ServerHost reads. No beta address is set in
 * this build, so the two urls stay empty and switching to them changes nothing.
 */
public class AppConfig {
    /**
     * 服务器地址在 SharedPreferences 中的键
     */
    public static String serverName = "SERVER_URL";
    /**
     * 确认切换时使用的服务器地址
     */
    public static String betaConfirmUrl = "";
    /**
     * 取消时切回的服务器地址
     */
    public static String betaCancelUrl = "";
}
