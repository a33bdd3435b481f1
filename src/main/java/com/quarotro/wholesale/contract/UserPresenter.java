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

    void bindAccount(Context mContext, int type, String code, String name);

    void bindAccountWithCode(Context mContext, int type, String code, String reason, String name);

    void register(Context mContext, String type, String code, String load);

    void registerWithCode(Context mContext, String type, String code, String layout, String name, String reason);

    /**
     * The parameter type is HashMap, not Map, so other Map implementations must be copied into a
     * HashMap first.
     */
    void updateProfile(Context mContext, HashMap<String, Object> code);

    void logout(Context mContext);

    void changePassword(Context mContext, String time, int type);

    void resetPassword(Context mContext, String time, String name, int type);

    void loadProfile(Context mContext);

    void refreshToken(Context mContext);

    void checkAccount(Context mContext);

    void loadAddress(Context mContext);

    void loadCoupons(Context mContext);

    void bindPhone(Context mContext, String phone);

    void changeNickname(Context mContext, String name);

    void uploadAvatar(Context mContext, String avatar_path);

    void changeSex(Context mContext, String sex);

    void submitFeedback(Context mContext, String feedback);

    /**
     * Map-based counterpart of submitFeedback; changeEmailForm pairs with changeEmail the same
     * way.
     */
    void submitFeedbackForm(Context mContext, Map<String, Object> formData);

    void changeEmail(Context mContext, String email);

    void changeEmailForm(Context mContext, Map<String, Object> formData);

    void changeAddress(Context mContext, String address);
}
