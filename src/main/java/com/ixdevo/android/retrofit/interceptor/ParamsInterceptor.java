/*
 * OkHttp interceptor that rewrites each request's URL to carry the given pairs as query
 * parameters, leaving method, headers and body unchanged.
 */
package com.ixdevo.android.retrofit.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共参数：作为 URL 查询参数加到每个请求上（同名参数被替换）
 */
public class ParamsInterceptor implements Interceptor {

    private final Map<String, String> paramsMap;

    public ParamsInterceptor(Map<String, String> paramsMap) {
        this.paramsMap = paramsMap;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A null or empty map forwards the request untouched.
        if (paramsMap == null || paramsMap.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            if (entry.getKey() != null) {
                // setQueryParameter first removes existing parameters of that name. A null value
                // adds the bare name, as in ?page.
                urlBuilder.setQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return chain.proceed(request.newBuilder().url(urlBuilder.build()).build());
    }
}
