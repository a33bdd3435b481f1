/*
 * Holds process-wide HTTP state: the Application given to init, the log switch, and a cache of
 * Retrofit interface proxies keyed by class name. createApi builds a proxy from RetrofitClient's
 * current Retrofit only on a cache miss. Later changes to headers, base URL or common parameters
 * therefore reach callers only after resetAllApiServices or setCommonParameter drops the cache
 * entry. Every cache read and write locks on the map itself.
 */
package com.ixdevo.android.retrofit;

import android.app.Application;
import android.content.Context;

import com.ixdevo.android.retrofit.http.GlobalRxHttp;
import com.ixdevo.android.retrofit.http.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求入口：
 * <pre>
 * RxHttpUtils.getInstance().init(app).config().setBaseUrl(url).setHeaders(headers);
 * RxHttpUtils.createApi(XxxApi.class).method(...).compose(Transformer.switchSchedulers()).subscribe(observer);
 * </pre>
 * createApi 创建的接口对象会缓存起来；请求头、公共参数改变后（resetAllApiServices / setCommonParameter）
 * 丢弃缓存，下次 createApi 用新的 OkHttpClient 重新创建。
 */
public class RxHttpUtils {

    /**
     * Double-checked locking singleton; volatile makes a fully built instance visible to other
     * threads.
     */
    private static volatile RxHttpUtils instance;

    /**
     * Static, so every caller shares the one Application stored by the latest init.
     */
    private static Application context;

    /**
     * Volatile so a change made on any thread is seen by RxHttpLogger on whatever thread it logs
     * from. Logging is on by default.
     */
    private static volatile boolean isShowLog = true;

    /**
     * 已创建的接口对象，key 为接口类名
     */
    private static final Map<String, Object> apiServices = new HashMap<>();

    private RxHttpUtils() {
    }

    public static RxHttpUtils getInstance() {
        if (instance == null) {
            synchronized (RxHttpUtils.class) {
                if (instance == null) {
                    instance = new RxHttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化，保存 Application（用于提示等）
     */
    public RxHttpUtils init(Application app) {
        // Calling init again replaces the stored Application; getContext returns null until the
        // first call.
        context = app;
        return this;
    }

    /**
     * 全局配置：baseUrl、请求头
     */
    public GlobalRxHttp config() {
        return GlobalRxHttp.getInstance();
    }

    /**
     * init 时传入的 Application，未初始化时为 null
     */
    public static Context getContext() {
        return context;
    }

    /**
     * 创建（或取缓存的）接口对象，使用 config 中的 baseUrl 和当前的请求头、公共参数
     */
    @SuppressWarnings("unchecked")
    public static <K> K createApi(Class<K> cls) {
        // Lookup and insert happen under one lock, so two threads asking for the same class get
        // the same proxy.
        synchronized (apiServices) {
            Object api = apiServices.get(cls.getName());
            if (api == null) {
                // Uses whatever Retrofit RetrofitClient returns now, so a proxy keeps the settings
                // it was created with.
                api = RetrofitClient.getInstance().getRetrofit().create(cls);
                apiServices.put(cls.getName(), api);
            }
            return (K) api;
        }
    }

    /**
     * 丢弃所有已创建的接口对象（请求头等改变后调用）
     */
    public static void resetAllApiServices() {
        synchronized (apiServices) {
            apiServices.clear();
        }
    }

    /**
     * 设置公共参数（每个请求都会带上这些参数），并丢弃 cls 已创建的接口对象
     */
    public static void setCommonParameter(HashMap<String, String> params, Class<?> cls) {
        synchronized (apiServices) {
            // The new parameters are applied and the entry is dropped under the same lock, so a
            // concurrent createApi cannot cache a proxy between the two steps. Proxies cached for
            // other classes are left as they were.
            RetrofitClient.getInstance().setCommonParameter(params);
            apiServices.remove(cls.getName());
        }
    }

    /**
     * 是否输出请求日志
     */
    public static void setIsShowLog(boolean showLog) {
        isShowLog = showLog;
    }

    public static boolean isShowLog() {
        return isShowLog;
    }
}
