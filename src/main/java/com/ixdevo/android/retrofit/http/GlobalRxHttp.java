/*
 * Fluent setters that push the base URL and headers into RetrofitClient and then clear
 * RxHttpUtils' proxy cache, so the next createApi picks up the change. Calls can be chained from
 * RxHttpUtils.config().
 */
package com.ixdevo.android.retrofit.http;

import com.ixdevo.android.retrofit.RxHttpUtils;

import java.util.Map;

/**
 * 全局网络配置，设置到 {@link RetrofitClient} 上，{@link com.ixdevo.android.retrofit.RxHttpUtils#createApi(Class)} 据此创建接口
 */
public class GlobalRxHttp {

    private static volatile GlobalRxHttp instance;

    private GlobalRxHttp() {
    }

    public static GlobalRxHttp getInstance() {
        if (instance == null) {
            synchronized (GlobalRxHttp.class) {
                if (instance == null) {
                    instance = new GlobalRxHttp();
                }
            }
        }
        return instance;
    }

    /**
     * 设置 baseUrl（没有以 / 结尾时补上），之后 createApi 创建的接口都请求这个地址
     */
    public GlobalRxHttp setBaseUrl(String baseUrl) {
        // Retrofit needs the base URL to end in /, so a base ending in /api becomes /api/. A null
        // argument throws here.
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        RetrofitClient.getInstance().getRetrofitBuilder().baseUrl(url);
        // 已创建的接口还是旧地址，丢弃后重新创建
        RxHttpUtils.resetAllApiServices();
        return this;
    }

    /**
     * 设置全局请求头
     */
    public GlobalRxHttp setHeaders(Map<String, Object> headers) {
        RetrofitClient.getInstance().setHeaders(headers);
        // The cache is cleared after the headers are set, so proxies built afterwards use them.
        RxHttpUtils.resetAllApiServices();
        return this;
    }
}
