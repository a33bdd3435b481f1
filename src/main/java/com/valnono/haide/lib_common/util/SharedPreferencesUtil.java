/*
 * Every read and write goes through getSharedPreferences, which opens the single private file
 * named by BaseConst.SHP_ROOT_USER_INFO through the application context, so all callers share one
 * store. The put methods commit with apply(): memory is updated at once and the file is written in
 * the background. setDataList and getDataList keep a List<UserAccout> as one Gson JSON string
 * under a key. getDataList turns a missing, empty or malformed value into a new empty list.
 */
package com.valnono.haide.lib_common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.valnono.haide.lib_common.base.BaseConst;
import com.valnono.haide.lib_common.bean.UserAccout;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 工具类。所有数据都存在同一个文件 {@link BaseConst#SHP_ROOT_USER_INFO}（"settingInfo"）中，
 * 写入用 apply() 异步提交，读出时立即可见。
 */
public class SharedPreferencesUtil {

    private SharedPreferencesUtil() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        // Application.attachBaseContext 中调用时还没有 ApplicationContext，直接用传入的 context
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        return appContext.getSharedPreferences(BaseConst.SHP_ROOT_USER_INFO, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * 读取字符串，没有时返回 ""
     */
    public static String getString(Context context, String key) {
        // This overload falls back to "", while the three-argument form returns whatever default
        // it is given, null included.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return getSharedPreferences(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSharedPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * 读取整数，没有时返回 0
     */
    public static int getInt(Context context, String key) {
        // This overload returns 0 when the key is missing, so a stored 0 and a missing key look
        // the same.
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSharedPreferences(context).getInt(key, defValue);
    }

    /**
     * 以 JSON 数组保存账号列表（null 保存为空列表）
     */
    public static void setDataList(Context context, String key, List<UserAccout> list) {
        // A null list is stored as "[]", so getDataList later returns an empty list for it.
        String json = new Gson().toJson(list == null ? new ArrayList<UserAccout>() : list);
        putString(context, key, json);
    }

    /**
     * 读取 {@link #setDataList} 保存的账号列表，没有或无法解析时返回空列表（不会是 null）
     */
    public static List<UserAccout> getDataList(Context context, String key) {
        // A null default marks a key that was never saved; null and "" both take the empty-list
        // branch.
        String json = getString(context, key, null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<UserAccout> list = new Gson().fromJson(json, new TypeToken<List<UserAccout>>() {
            }.getType());
            // Gson returns null for the JSON text "null", so that case also becomes an empty list.
            return list == null ? new ArrayList<UserAccout>() : list;
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }
}
