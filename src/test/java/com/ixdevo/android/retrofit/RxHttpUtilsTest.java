/*
 * Checks that RxHttpUtils builds Retrofit services from its configured base URL and headers, and
 * that it adds common parameters to the query string. Before each test, a local JDK HttpServer on
 * a free loopback port records the token header and raw query of each /ping request and replies
 * with fixed JSON. The test configures the client to use that server, calls ping once, blocking,
 * and asserts on both the parsed response and the recorded request.
 */
package com.ixdevo.android.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * createApi 用 config 中的 baseUrl 和请求头，公共参数加在查询参数上
 */
@RunWith(RobolectricTestRunner.class)
public class RxHttpUtilsTest {

    /**
     * A single GET endpoint, matched by the server context set up in setUp.
     */
    interface PingApi {
        @GET("/ping")
        Observable<CommonRespBean<String>> ping();
    }

    private HttpServer server;
    /**
     * The handler writes these on the server's thread and the test reads them on its own thread,
     * so AtomicReference makes the values visible across threads.
     */
    private final AtomicReference<String> token = new AtomicReference<>();
    private final AtomicReference<String> query = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the test reads it back when building the base
        // URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ping", exchange -> {
            token.set(exchange.getRequestHeaders().getFirst("token"));
            query.set(exchange.getRequestURI().getRawQuery());
            // The Content-Length passed to sendResponseHeaders is taken from the encoded bytes, so
            // it matches exactly what is written.
            byte[] body = "{\"code\":\"200\",\"msg\":\"\",\"data\":\"pong\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Test
    public void createApi_usesConfiguredBaseUrlHeadersAndCommonParams() {
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("token", "abc");
        RxHttpUtils.getInstance().init(RuntimeEnvironment.getApplication()).config()
                .setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort())
                .setHeaders(headers);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", "n1");
        // The common parameters are registered for PingApi, the same interface that createApi
        // builds below.
        RxHttpUtils.setCommonParameter(params, PingApi.class);

        CommonRespBean<String> resp = RxHttpUtils.createApi(PingApi.class).ping().blockingFirst();

        assertTrue(resp.isSucceed());
        assertEquals("pong", resp.getData());
        assertEquals("abc", token.get());
        // The raw query must be exactly nonce=n1, so the common parameter is the only query
        // parameter sent and is sent unencoded.
        assertEquals("nonce=n1", query.get());
    }
}
