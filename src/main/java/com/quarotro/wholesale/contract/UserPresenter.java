package com.quarotro.wholesale.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Every method takes a Context first and returns void, so results cannot come back as return
 * values.
 */
public interface UserPresenter extends BasePresenter {
    void login(Context mContext);

    void login(Context mContext, int countryCode, String account, String password);

    void login(Context mContext, int countryCode, String account, String password, String verifyCode);

    void loadByTriple(Context mContext, String tradePass, String confirmPass, String verifyCode);

    void sendOrder(Context mContext, String phoneNo, String countryCode, String dataId, String token, String smsSign);

    /**
     * The parameter type is HashMap, not Map, so other Map implementations must be copied into a
     * HashMap first.
     */
    void submitMapRequest(Context mContext, HashMap<String, Object> params);

    void logout(Context mContext);

    void updateByCode(Context mContext, String ymdTime, int platform);

    void updateByPairAndType(Context mContext, String oldPass, String newPass, int type);

    void loadProfile(Context mContext);

    void refreshToken(Context mContext);

    void loadCurrentUser(Context mContext);

    void loadDeliveryInfo(Context mContext);

    void loadDashboard(Context mContext);

    void loadStockByCode(Context mContext, String token);

    void loadOrderByCode(Context mContext, String pageToken);

    void sendByCode(Context mContext, String pageSize);

    void sendByAccount(Context mContext, String pageIndex);

    void loadOrderDetail(Context mContext, String supplier_key);

    void submitMapOrder(Context mContext, Map<String, Object> params);

    void submitMapOrderAsync(Context mContext, Map<String, Object> params);

    void submitByCode(Context mContext, String supplier_key);

    void loadByName(Context mContext, String versionName);

    void switchServer(Context mContext, int loginFlag, String serverUrl, String key);
}
