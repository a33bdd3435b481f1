/*
 * Declares void methods beyond BasePresenter, each taking a Context first, so no call hands back a
 * result directly. Several take only the Context; others take Strings, ints or a map of
 * parameters.
 */
package com.quarotro.wholesale.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public interface UserPresenter extends BasePresenter {
    void fetchWorkbench(Context mContext);

    /**
     * The overload below adds a trailing verifyCode; otherwise both take countryCode as an int and
     * account and password as Strings.
     */
    void login(Context mContext, int countryCode, String account, String password);

    void login(Context mContext, int countryCode, String account, String password, String verifyCode);

    void checkSettings(Context mContext, String tradePass, String confirmPass, String verifyCode);

    /**
     * countryCode is a String here but an int in both login overloads.
     */
    void sendManMachineVerifyCode(Context mContext, String phoneNo, String countryCode, String dataId, String token, String smsSign);

    /**
     * Requires a HashMap, while retrievePassword and saveSubmit accept any Map.
     */
    void register(Context mContext, HashMap<String, Object> params);

    void logout(Context mContext);

    void bindPrinter(Context mContext, String ymdTime, int platform);

    void sendHeartbeat(Context mContext, String oldPass, String newPass, int type);

    void loadProfile(Context mContext);

    void fetchStoreDetail(Context mContext);

    void queryPrinterStatus(Context mContext);

    void loadDeliveryInfo(Context mContext);

    void fetchSettings(Context mContext);

    void fetchMerchantSettings(Context mContext, String token);

    void getSubmitDetailById(Context mContext, String pageToken);

    void sendVerifyCode(Context mContext, String pageSize);

    void queryAreaList(Context mContext, String pageIndex);

    void getSubmitDetail(Context mContext, String supplier_key);

    void retrievePassword(Context mContext, Map<String, Object> params);

    void saveSubmit(Context mContext, Map<String, Object> params);

    void isMobileRegistered(Context mContext, String supplier_key);

    void loadByName(Context mContext, String versionName);

    void switchServer(Context mContext, int loginFlag, String serverUrl, String key);
}
