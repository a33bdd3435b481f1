/*
 * OkHttp interceptor that copies a map of headers onto each outgoing request before passing it
 * down the chain. The map is kept by reference and read on every request, so later changes to it
 * reach later requests.
 */
package com.ixdevo.android.retrofit.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求设置请求头（同名的请求头被替换）。值为 null 的项跳过，值里 HTTP 头不允许的字符替换成 "?"。
 */
public class HeaderInterceptor implements Interceptor {

    private final Map<String, Object> headerMaps;

    public HeaderInterceptor(Map<String, Object> headerMaps) {
        this.headerMaps = headerMaps;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (headerMaps != null) {
            for (Map.Entry<String, Object> entry : headerMaps.entrySet()) {
                // Entries with a null key or null value are skipped rather than sent.
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                // header() replaces any existing value with the same name, and String.valueOf
                // turns numbers or other objects into text.
                builder.header(entry.getKey(), headerValue(String.valueOf(entry.getValue())));
            }
        }
        return chain.proceed(builder.build());
    }

    /**
     * OkHttp 只接受可见 ASCII 字符和制表符作为请求头的值
     */
    private static String headerValue(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Keeps tab and codes 0x20 through 0x7E; anything else becomes one ? per char, so a
            // two-character Chinese value becomes ??.
            sb.append((c == '\t' || (c >= '\u0020' && c < '\u007f')) ? c : '?');
        }
        return sb.toString();
    }
}
