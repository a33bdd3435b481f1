/*
 * Runs a fresh in-process backend for each test and points the app's shared RxHttpUtils client at
 * it, then builds the service API from that client. Subclasses call login() first when a request
 * needs a session; login() swaps in headers that carry the token and rebuilds api. json() turns a
 * request map or bean into a JSON body with Gson, and ok() fails the test on any non-success
 * response and returns its data.
 */
package com.quarotro.wholesale.server;

import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ixdevo.android.retrofit.RxHttpUtils;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.dialog.Md5Utils;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The backend stand-in (stubs/server) started in-process on a free port for each test, with the
 * app's own WholeSaleServiceApi and RxHttpUtils pointed at it.
 */
abstract class ServerTestBase {

    /**
     * Created in setUp and stopped in tearDown, so no backend outlives its test.
     */
    Server server;
    /**
     * login() reassigns this after changing the headers, so tests should call through the field
     * rather than keep an earlier copy.
     */
    WholeSaleServiceApi api;

    @Before
    public void setUp() {
        server = Server.start(0);
        // RxHttpUtils is a singleton, so its headers are reset to empty here; otherwise a token
        // set by a previous test's login would carry over.
        RxHttpUtils.getInstance().init(RuntimeEnvironment.getApplication()).config()
                .setBaseUrl(server.url()).setHeaders(new HashMap<>());
        api = RxHttpUtils.createApi(WholeSaleServiceApi.class);
    }

    @After
    public void tearDown() {
        // Stops the server even when the test failed, because @After runs in both cases.
        server.stop();
    }

    static RequestBody json(Object body) {
        // Any object works: maps become JSON objects keyed by their entries, and beans are
        // serialized field by field.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
    }

    static <T> T ok(CommonRespBean<T> resp) {
        // The failure message carries the server's code and msg, so a failing test shows why the
        // server refused.
        assertTrue("server said " + resp.getCode() + " " + resp.getMsg(), resp.isSucceed());
        return resp.getData();
    }

    /** Logs in (password 123456) as the app does and sends the token on every later request. */
    LoginInfoBean login(int userType, String user) {
        Map<String, Object> body = new HashMap<>();
        body.put("userType", userType);
        body.put("userName", user);
        // Sent as a string, built by concatenating onto "".
        body.put("clientTimeMillis", "" + System.currentTimeMillis());
        // The password goes out as the MD5 hex of the plain text, not the text itself.
        body.put("password", Md5Utils.md5Hex("123456"));
        // blockingFirst waits for the login response before the token is read from it.
        LoginInfoBean info = ok(api.login(json(body)).blockingFirst());
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        headers.put("token", info.getToken());
        RxHttpUtils.getInstance().config().setHeaders(headers);
        api = RxHttpUtils.createApi(WholeSaleServiceApi.class);
        return info;
    }
}
