/*
 * Gathers device and app details for requests and signs the common request parameters. getDeviceId
 * reads the hardware serial and falls back to ANDROID_ID, and getUserAgent joins the OS release,
 * model and app version. addCommonParams creates a timestamp and a 32-character nonce and passes
 * them with the caller's params to sign. It then registers timestamp, nonce and sign as common
 * parameters for WholeSaleServiceApi through RxHttpUtils. sign sorts the entries, appends a key
 * from createSignature and returns an HMAC-MD5 hex digest of the result.
 */
package com.quarotro.wholesale.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.util.log.LogUtils;
import com.ixdevo.android.retrofit.RxHttpUtils;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 描述：设备信息工具类
 */

public class DeviceUtils {

    /**
     * On API 26 and above the serial is read through reflection on android.os.SystemProperties,
     * and a failure leaves it empty; older versions use Build.SERIAL. An empty serial or "unknown"
     * falls back to the Settings.Secure ANDROID_ID.
     */
    public static String getDeviceId() {
        String serial = "";
        if (Build.VERSION.SDK_INT >= 26) {//8.0以上
            try {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                serial = (String) get.invoke(c, "ro.serialno");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            serial = android.os.Build.SERIAL;
        }

        Log.e("getDevicesId", serial);
        if (TextUtils.isEmpty(serial) || serial.equals("unknown")) {
            return getAndroidId(BaseApplication.getInstance());
        }
        return serial;
    }

    //公有方法
   public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageInfo appInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            version = appInfo.versionName;
            if(version==null||version.length()==0)return "";
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return version;
    }

    /**
     * 获取签名
     *
     * @param timestamp 时间戳
     * @param nonce 唯一的随机字符串
     * @param apiKey 接入商的密钥
     * @param params 参数
     * @return sign
     */
    public static String sign(String timestamp, String nonce, String apiKey, Map<String, Object> params) {
        Map<String, String> map = MapUtils.toStringMap(params);
        map.put("timestamp", timestamp);
        map.put("nonce", nonce);
        //重新排序
        Map<String, String> resultMap = new TreeMap<>(map);
        StringBuilder sb = new StringBuilder();
        for (String key : resultMap.keySet()) {
            String value = resultMap.get(key);
            // Entries with an empty key or value are left out of the signed string.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(key).append("=").append(value);
            }
        }

        // Example with params {b=2, a=1}, timestamp T and nonce N: the string becomes
        // a=1&b=2&nonce=N&timestamp=T. Then &key= and the createSignature result S are appended,
        // and the final value is the HMAC-MD5 hex of that string keyed with S.
        String sign = createSignature(timestamp, nonce, map, apiKey);
        if (sb.length() > 0) {
            sb.append("&");
        }
        sb.append("key=").append(sign);

        return HmacMd5Utils.hmacMd5Hex(sb.toString(), sign);
    }


    /**
     * 描述：生成签名规则
     *
     * @param timestamp 时间戳
     * @param nonce 唯一的随机字符串
     * @param apiKey 接入商的密钥
     * @return md5加密后的key
     */
    public static String createSignature(
            String timestamp, String nonce, Map<String, String> param, String apiKey) {
        // A non-empty apiKey adds a third part, so T, N and K give T#N#K; the upper-case MD5 hex
        // of that string is returned.
        String preSign = timestamp + "#" + nonce + (!TextUtils.isEmpty(apiKey) ? "#" + apiKey : apiKey);

        return Md5Utils.md5Hex(preSign).toUpperCase();
    }

    /**
     * 描述：增加公共参数
     *
     * @param params 参数
     */
    public static void addCommonParams(Map<String, Object> params) {
        // Each call makes a new timestamp and nonce, so the sign is recomputed for the given
        // params every time.
        String timestamp = getTimestamp();
        String nonce = StringUtil.getRandomString(32);
        HashMap<String, String> map = new HashMap<>();
        map.put("timestamp", timestamp);
        map.put("nonce", nonce);
        map.put("sign", sign(timestamp, nonce, "", params));
        RxHttpUtils.setCommonParameter(map, WholeSaleServiceApi.class);
    }

    public static String getTimestamp() {
        Date d = new Date(System.currentTimeMillis());
        // Produces fourteen digits, year through second, with no separators, in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(d);
    }

    //拼接系统版本、机型与应用版本信息
    public static String getUserAgent(Context context) {
        // The format is Android-pad-<release>-<model>|<versionName>.
        String userAgent = "Android-pad-" + Build.VERSION.RELEASE + "-" + Build.MODEL + "|" + getVersionName(context);
        LogUtils.logD("getUserAgent", userAgent);
        return userAgent;
    }

    private static String getAndroidId(Context context) {
        return Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * True when the device id starts with one of three fixed prefixes; getDeviceId runs again for
     * each check, and each call logs the id.
     */
    public static boolean isFormal(){
        Log.e("isFormal",getDeviceId());
        return (getDeviceId().startsWith("1561") ||getDeviceId().startsWith("1562") || getDeviceId().startsWith("1011"));
    }
}
