/*
 * Keeps an optional custom OkHttpClient in a static field and can rebuild it with a different
 * ParamsInterceptor. setCommomParameter copies the client with newBuilder, strips every
 * ParamsInterceptor, adds the given one, and swaps the static field to the newly built client.
 */
package com.ixdevo.android.retrofit.config;

import com.ixdevo.android.retrofit.interceptor.ParamsInterceptor;

import java.util.Iterator;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 自定义 OkHttpClient 的配置。没有配置自定义 OkHttpClient 时 getOkHttpClient() 返回 null，
 * 由 {@link com.ixdevo.android.retrofit.http.RetrofitClient} 使用默认的 OkHttpClient。
 */
public class OkHttpConfig {

    private static volatile OkHttpConfig instance;

    private static OkHttpClient okHttpClient;

    private OkHttpConfig() {
    }

    public static OkHttpConfig getInstance() {
        if (instance == null) {
            synchronized (OkHttpConfig.class) {
                if (instance == null) {
                    instance = new OkHttpConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 自定义的 OkHttpClient，没有时为 null
     */
    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * 给自定义的 OkHttpClient 设置公共参数（替换之前设置的公共参数），没有自定义 OkHttpClient 时不处理
     */
    public void setCommomParameter(ParamsInterceptor paramsInterceptor) {
        // Locks on the class so two rebuilds cannot both start from the same old client and lose
        // one update.
        synchronized (OkHttpConfig.class) {
            if (okHttpClient == null) {
                return;
            }
            OkHttpClient.Builder builder = okHttpClient.newBuilder();
            // Removes every ParamsInterceptor, not just the first, so the rebuilt client never
            // carries two sets of common parameters.
            Iterator<Interceptor> iterator = builder.interceptors().iterator();
            while (iterator.hasNext()) {
                if (iterator.next() instanceof ParamsInterceptor) {
                    iterator.remove();
                }
            }
            // Passing null only strips the common parameters.
            if (paramsInterceptor != null) {
                builder.addInterceptor(paramsInterceptor);
            }
            // OkHttpClient is immutable, so anyone holding the old client keeps the old parameters
            // until they call getOkHttpClient again.
            okHttpClient = builder.build();
        }
    }
}
