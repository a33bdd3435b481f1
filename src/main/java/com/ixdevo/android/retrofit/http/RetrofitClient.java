/*
 * Holds one shared Retrofit.Builder and a default OkHttpClient.Builder, and rebuilds the client
 * whenever headers or common parameters change, so later getRetrofit calls pick up the current
 * interceptors. The default client has fixed timeouts and a body-level logging interceptor, with
 * header and parameter interceptors added on top. When OkHttpConfig supplies its own client,
 * getRetrofit uses that instead and common parameters are handed to OkHttpConfig.
 */
package com.ixdevo.android.retrofit.http;

import com.ixdevo.android.retrofit.config.OkHttpConfig;
import com.ixdevo.android.retrofit.gson.GsonAdapter;
import com.ixdevo.android.retrofit.interceptor.HeaderInterceptor;
import com.ixdevo.android.retrofit.interceptor.ParamsInterceptor;
import com.ixdevo.android.retrofit.interceptor.RxHttpLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 注释说明 Retrofit管理类 单例
 * <p>
 * ps：reBuildRetrofit是公有的 但不建议手动调用
 */

public class RetrofitClient {

    // 单例Retrofit
    private static volatile RetrofitClient instance;

    // 初始化OkHttpBuilder
    private OkHttpClient.Builder builder;

    // 初始化RetrofitBuilder
    private Retrofit.Builder mRetrofitBuilder;

    // default
    private OkHttpClient okHttpClient;

    // 超时配置 单位秒
    private long readTimeout = 30;
    /**
     * Field initializers and the initializer block run in source order, so these timeouts are
     * already set when initDefaultOkHttpClient reads them.
     */
    private long writeTimeout = 30;
    private long connectTimeout = 60;

    // 默认设置
    {
        // Runs before the constructor body, so okHttpClient and builder exist before any other
        // method is called.
        initDefaultOkHttpClient();
    }

    public RetrofitClient() {
        // Retrofit tries converters in the order they are added, so String and primitive bodies go
        // to the scalars converter and everything else falls through to Gson.
        mRetrofitBuilder = new Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonAdapter.buildGson()));
    }

    public static RetrofitClient getInstance() {

        // Double-checked locking; the volatile field keeps a half-built instance from being seen
        // by another thread.
        if (instance == null) {

            synchronized (RetrofitClient.class) {

                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * OkHttpClient默认配置
     */
    private void initDefaultOkHttpClient() {

        // A new builder drops every interceptor added earlier, so callers must add back the ones
        // they still want.
        builder = new OkHttpClient.Builder();

        //Builder 设置时间超时
        builder.readTimeout(readTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);

        //设置响应日志拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new RxHttpLogger());
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logInterceptor);

        okHttpClient = builder.build();
    }


    /**
     * 获取Retrofit
     *
     * @return Retrofit
     */
    public Retrofit getRetrofit() {
        // Each call builds a new Retrofit from the shared builder, and a client from OkHttpConfig
        // takes precedence over the default one.
        return OkHttpConfig.getOkHttpClient() == null ? mRetrofitBuilder.client(okHttpClient).build() :
                mRetrofitBuilder.client(OkHttpConfig.getOkHttpClient()).build();
    }

    /**
     * 获取RetrofitBuilder
     *
     * @return RetrofitBulder
     */
    public Retrofit.Builder getRetrofitBuilder() {
        return mRetrofitBuilder;
    }

    /**
     * 重新build RetrofitBuilder <PS 目前使用新建Headers Interceptor可以应用 不需要直接使用
     */
    public void reBuildRetrofit() {
        okHttpClient = builder.build();
        // The built Retrofit is discarded; what matters is that the shared builder now holds the
        // new client for the next getRetrofit call.
        mRetrofitBuilder.client(okHttpClient).build();
    }

    private Map<String, Object> headerMaps;

    // 当前 builder 上的请求头拦截器，换请求头时先去掉它
    private HeaderInterceptor headerInterceptor;

    /**
     * 重新设置header Interceptor
     */
    public void reSetRetrofit() {
        // 当没有设置OkHttpConfig才使用默认OkHttpClient
        if (OkHttpConfig.getOkHttpClient() == null) {

            // Rebuilding from defaults drops any parameter interceptor added by
            // setCommonParameter; only the stored headers are restored.
            initDefaultOkHttpClient();
            if (headerMaps != null) {
                headerInterceptor = new HeaderInterceptor(headerMaps);
                builder.addInterceptor(headerInterceptor);
            }
            reBuildRetrofit();
        }
        // Runs whether or not OkHttpConfig has a client, so the default client is always rebuilt
        // from the current builder.
        okHttpClient = builder.build();
        mRetrofitBuilder.client(okHttpClient).build();
    }

    public <T> void setCommonParameter(HashMap<String, String> mapParas) {

        // A null map changes nothing, leaving existing interceptors in place.
        if (mapParas != null) {

            ParamsInterceptor paramsInterceptor = new ParamsInterceptor(mapParas);

            // 当没有设置OkHttpConfig才使用默认OkHttpClient
            if (OkHttpConfig.getOkHttpClient() == null) {
                // The parameter interceptor goes on before the header interceptor, so it runs
                // first.
                initDefaultOkHttpClient();
                builder.addInterceptor(paramsInterceptor);
                if (headerMaps != null) {
                    headerInterceptor = new HeaderInterceptor(headerMaps);
                    builder.addInterceptor(headerInterceptor);
                }
                reBuildRetrofit();
            } else {
                // With a custom client configured, the default builder is left untouched and
                // OkHttpConfig applies the parameters.
                OkHttpConfig.getInstance().setCommomParameter(paramsInterceptor);
            }
        }
    }

    /**
     * 自定义header Interceptor
     *
     * @param mapHeaders header键值对
     */
    public void setHeaders(Map<String, Object> mapHeaders) {

        this.headerMaps = mapHeaders;
        // The previous header interceptor is taken off; the other interceptors on the builder stay.
        builder.interceptors().remove(headerInterceptor);
        // Cleared so that a null map leaves no header interceptor and a later call does not try to
        // remove a stale one.
        headerInterceptor = null;

        if (mapHeaders != null) {
            headerInterceptor = new HeaderInterceptor(mapHeaders);
            builder.addInterceptor(headerInterceptor);
        }
        reBuildRetrofit();
    }

}
