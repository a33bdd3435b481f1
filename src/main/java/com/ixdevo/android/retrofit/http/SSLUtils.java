/*
 * Builds TLS settings backed by the platform's default trust store. It takes the first
 * X509TrustManager from the default TrustManagerFactory and wraps it in a TLS SSLContext. It
 * returns the socket factory together with that same trust manager, the pair OkHttp's
 * sslSocketFactory(factory, trustManager) expects.
 */
package com.ixdevo.android.retrofit.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS 配置
 */
public class SSLUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    private SSLUtils() {
    }

    /**
     * 使用系统信任的证书校验服务器（不信任任意证书）
     */
    public static SSLParams getSslSocketFactory() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default CA certificates.
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            X509TrustManager trustManager = null;
            for (TrustManager manager : trustManagers) {
                // Only the first X509 manager found is used.
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("没有 X509TrustManager: " + Arrays.toString(trustManagers));
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // With no key managers, no client certificate is offered; a null SecureRandom uses the
            // default source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (GeneralSecurityException e) {
            // Checked security failures are rethrown unchecked, so callers need no try/catch, but
            // a failure stops client setup.
            throw new IllegalStateException("SSL 初始化失败", e);
        }
    }
}
