/*
 * Lazily created, process-wide holder of the Retrofit client for the wholesale API. The
 * constructor sets up one OkHttp builder with 60-second timeouts, an SSL socket factory from
 * SSLUtils and body-level logging, then builds Retrofit against the web host. addToken swaps a
 * header interceptor on that same builder and rebuilds Retrofit. Service proxies taken from
 * ApiService after that carry the new headers, while proxies taken earlier keep the old client.
 * init only stores the application in a static field.
 */
package com.quarotro.wholesale.http;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.ixdevo.android.retrofit.http.SSLUtils;
import com.ixdevo.android.retrofit.interceptor.HeaderInterceptor;
import com.ixdevo.android.retrofit.interceptor.RxHttpLogger;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    private String mToken = "";
    // Shared builder: the token header is added on top of the timeouts, SSL and logging set up here
    private OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
    private HeaderInterceptor mHeaderInterceptor;
    private Retrofit mRetrofit;
    public static volatile RetrofitManager retrofitManager;

    private RetrofitManager() {
        // 60 * 1000 milliseconds gives 60 seconds each for connect, read and write.
        okHttpBuilder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        SSLUtils.SSLParams sslParams = SSLUtils.getSslSocketFactory();
        okHttpBuilder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new RxHttpLogger());
        // BODY level logs the headers and the full request and response bodies through
        // RxHttpLogger.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        okHttpBuilder.addInterceptor(loggingInterceptor);
        buildRetrofit();
    }

    // Builds the client from the shared builder, with the interceptors it holds now
    private void buildRetrofit() {
        OkHttpClient okHttpClient = okHttpBuilder.build();
        mRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ServerHost.WEB_HOST.getHost())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Double-checked locking: the volatile field makes the finished instance visible to other
     * threads, and the inner check stops two threads that both saw null from creating two
     * managers.
     */
    public static RetrofitManager getInstance() {
        if (retrofitManager == null) {
            synchronized (RetrofitManager.class) {
                if (retrofitManager == null) {
                    retrofitManager = new RetrofitManager();
                }
            }
        }

        return retrofitManager;
    }

    public WholeSaleServiceApi ApiService() {

        // Creates a new proxy on every call from whichever Retrofit instance is current at that
        // moment.
        return mRetrofit.create(WholeSaleServiceApi.class);
    }


    public void addToken(String token) {
        mToken = token;
        // Removing the previous interceptor first keeps at most one header interceptor on the
        // builder; on the first call mHeaderInterceptor is null, so nothing matches and nothing is
        // removed.
        okHttpBuilder.interceptors().remove(mHeaderInterceptor);
        mHeaderInterceptor = null;
        // An empty or null token leaves no header interceptor, so the rebuilt client sends no
        // token header at all.
        if (!TextUtils.isEmpty(mToken)) {
            HashMap<String, Object> headerMap = new HashMap<String, Object>();
            headerMap.put("Content-Type", "application/json");
            headerMap.put("Accept", "application/json");
            headerMap.put("token", mToken);
            mHeaderInterceptor = new HeaderInterceptor(headerMap);
            okHttpBuilder.addInterceptor(mHeaderInterceptor);
        }
        buildRetrofit();
    }

    public static void init(Application application) {
        RetrofitManager.mContext = application;
    }

    /**
     * Set by init; no method in this class reads it.
     */
    public static Context mContext;
}
