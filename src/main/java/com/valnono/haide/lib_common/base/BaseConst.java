/*
 * Shared constants: string keys for stored settings and login data, key names for passing a
 * result, and two integer result codes.
 */
package com.valnono.haide.lib_common.base;

/**
 * Fields of an interface are implicitly public static final, so implementing classes can use them
 * unqualified.
 */
public interface BaseConst {

    /**
     * Changing a key string makes data written under the old string unreachable through this
     * constant.
     */
    String SHP_KEY_TEXT_SIZE = "text_size";//字体的大小

    String SHP_KEY_LANGEAGE = "language";

    String SHP_KEY_UPDATE_FORCE = "update_force";

    String SHP_KEY_UMM_TOKEN = "umm_token";

    String SHP_KEY_INPUT_PSW = "input_psw";

    String SHP_KEY_USER_TOKEN = "login_token";//用户登陆token


    /**
     * Key lookups are case-sensitive, so this upper-case value must be matched exactly wherever it
     * is read.
     */
    String SHP_KEY_USER_OPREN_EYE = "USER_OPEN_EYE";

    String SHP_KEY_IS_PAYAUTH = "is_payauth";//是否设置过支付密码是1否0


    String SHP_KEY_EMP_LIST = "emp_list";//员工列表

    String SHP_KEY_IS_BOSS = "is_boss";


    String SHP_KEY_BANK_NUM = "store_bank_num";//store_bank_num

    String SHP_KEY_STORE_ADDRESS = "store_address";//store_address
    String SHP_KEY_STORE_MOBILE = "store_mobile";//store_mobile
    String SHP_KEY_DAY_NIGHT_MODE = "day_night_mode";//day_night_mode


    String SHP_KEY_BOSS_LIST = "boss_list";

    //是否是蓝牙打印机：是1，否0
    String SHP_KEY_IS_GP_PRINT = "IS_GP_PRINT";

    String SHP_KEY_UPDATE_NO_NOTICE = "no_notice";


    String SHP_KEY_RED_AGENT = "red_agent";


    /**
     * These four keys together hold the saved login identity.
     */
    String SHP_KEY_USER_LOGIN_NAME = "userLoginName";
    String SHP_KEY_USER_LOGIN_PWD = "userLoginPwd";
    String SHP_KEY_USER_LOGIN_MOBILE = "userLoginMobile";
    String SHP_KEY_USER_LOGIN_SIGN = "userLoginSign";

    String SHP_KEY_USER_MERCHANTID = "merchantId";





    String SHP_KEY_SHOW_INTEREST = "interest";//是否展示兴趣
    String SHP_KEY_SHOW_INTEREST_GUIDE = "interest_guide";//是否展示兴趣引导
    String SHP_KEY_SHOW_NEWS_MAIN_GUIDE = "news_main_guide";//是否展示首页引导
    String SHP_KEY_SHOW_NEWS_HOT_GUIDE = "news_hot_guide";//是否展示热点话题引导
    String SHP_KEY_SHOW_NEWS_DETIAL_GUIDE = "news_detial_guide";


    String SHP_KEY_REFRESH_HOT = "refresh_hot";

    String SHP_KEY_SHOW_GUIDE = "showGuide";


    String SHP_KEY_DEVICE_ID = "device_id";


    String SHP_ROOT_USER_INFO = "settingInfo";//设置记录的信息


    /**
     * These key names equal their constant names.
     */
    String RESULT_CODE = "RESULT_CODE";
    String RESULT_MSG = "RESULT_MSG";


    String SERVER_URL = "SERVER_URL";

    /**
     * Plain ints here can be compared with == or used in a switch.
     */
    int RESULT_FAIL = 500;

    int RESULT_WATING = 501;
}
