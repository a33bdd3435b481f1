/*
 * Logger for OkHttp's HttpLoggingInterceptor that writes each line at debug level under a fixed
 * tag.
 */
package com.ixdevo.android.retrofit.interceptor;

import android.util.Log;

import com.ixdevo.android.retrofit.RxHttpUtils;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 请求日志输出到 Logcat（RxHttpUtils.setIsShowLog(false) 时不输出）
 */
public class RxHttpLogger implements HttpLoggingInterceptor.Logger {

    private static final String TAG = "RxHttpUtils";

    @Override
    public void log(String message) {
        // The flag is checked for every line, so turning it off takes effect even in the middle of
        // a request.
        if (RxHttpUtils.isShowLog()) {
            Log.d(TAG, message);
        }
    }
}
