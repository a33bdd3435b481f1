/*
 * Drives the app's presenters against an in-process Server and checks what they hand back to a
 * RecordingScreen. setUp starts the server, points RxHttpUtils at its URL, logs the boss account
 * in with a direct API call and then installs the returned token as a header, so every presenter
 * request in a test runs as that logged-in user. Each test calls one presenter method and then
 * awaitResult, which pumps the main looper until the screen has recorded the expected request
 * code. It then answers the bundle, and the test reads the payload under that presenter's TAG.
 */
package com.quarotro.wholesale.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixdevo.android.retrofit.RxHttpUtils;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.bean.FactoryEntity;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.MemberOptionBean;
import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.dialog.Md5Utils;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.server.Server;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * Presenters against the backend stand-in: each request reaches its endpoint and the screen gets
 * the code and payload that its onPresenterResult reads.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterServerTest {

    private Server server;
    private Context context;
    private RecordingScreen screen;
    /**
     * Filled by setUp from the login response; it supplies the token header and the merchant id
     * that the filter test sends.
     */
    private LoginInfoBean login;

    @Before
    public void setUp() {
        server = Server.start(0);
        context = RuntimeEnvironment.getApplication();
        // Headers start empty because the login request below is what produces the token.
        RxHttpUtils.getInstance().init(RuntimeEnvironment.getApplication()).config()
                .setBaseUrl(server.url()).setHeaders(new HashMap<>());
        Map<String, Object> body = new HashMap<>();
        body.put("userType", 1);
        body.put("userName", "13800000000");
        body.put("clientTimeMillis", "" + System.currentTimeMillis());
        // The password travels as the MD5 hex of the plain text.
        body.put("password", Md5Utils.md5Hex("123456"));
        CommonRespBean<LoginInfoBean> resp = RxHttpUtils.createApi(WholeSaleServiceApi.class).login(json(body)).blockingFirst();
        assertTrue(resp.isSucceed());
        login = resp.getData();
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        headers.put("token", login.getToken());
        // Replaces the header map; from here on every request carries the login token.
        RxHttpUtils.getInstance().config().setHeaders(headers);
        screen = new RecordingScreen();
    }

    @After
    public void tearDown() {
        // Stopped after every test, matching the fresh Server that setUp starts for each one.
        server.stop();
    }

    /**
     * Serialises any map or bean with Gson and sends it as a UTF-8 JSON body, the form the login
     * and add endpoints take.
     */
    private static RequestBody json(Object body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
    }

    /** Runs the main looper until the screen has a result for code, then answers its bundle. */
    private Bundle awaitResult(int code) throws InterruptedException {
        // Polls for at most 10 seconds; after that the error reports how many other results did
        // arrive.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Each pass runs the queued main-looper tasks first, so results posted there reach
            // screen.results before the scan.
            shadowOf(Looper.getMainLooper()).idle();
            // Scans in arrival order: a result for code is returned even if a 173 came after it, a
            // 173 before it aborts the wait, and the matching result code must be 0.
            for (Object[] r : screen.results) {
                if ((int) r[0] == code) {
                    assertEquals("status of " + code, 0, r[1]);
                    return (Bundle) r[2];
                }
                if ((int) r[0] == 173) {
                    throw new AssertionError("login expired while waiting for " + code);
                }
            }
            // The short sleep lets the network threads progress between passes.
            Thread.sleep(20);
        }
        throw new AssertionError("no result " + code + ", got " + screen.results.size() + " others");
    }

    @Test
    public void providerList_isDeliveredAs114() throws Exception {
        Map<String, Object> provider = new HashMap<>();
        provider.put("providerName", "布料厂");
        provider.put("mobile", "13700000000");
        // The supplier is added straight through the API so the presenter's list has a known name
        // to find.
        assertTrue(RxHttpUtils.createApi(WholeSaleServiceApi.class).providerdAdd(json(provider)).blockingFirst().isSucceed());

        // Asks for page 1 of 20 with both filters empty.
        new ProductPresenter(screen).listProviders(context, 1, 20, "", "");

        FactoryEntity entity = (FactoryEntity) awaitResult(114).getSerializable(ProductPresenter.TAG);
        List<String> names = new ArrayList<>();
        for (FactoryBean bean : entity.getRecords()) {
            names.add(bean.getProviderName());
            // Every listed supplier must carry an id, not only the one added here.
            assertNotNull(bean.getProviderId());
        }
        assertTrue(names.toString(), names.contains("布料厂"));
    }

    @Test
    public void memberLevels_areDeliveredAs202() throws Exception {
        new ShopPresenter(screen).listMemberOptions(context);

        // Unlike the supplier list, this bundle holds the whole response wrapper, so success is
        // checked on it.
        CommonRespBean<List<MemberOptionBean>> resp = (CommonRespBean<List<MemberOptionBean>>) awaitResult(202).getSerializable(ShopPresenter.TAG);
        assertTrue(resp.isSucceed());
        assertNotNull(resp.getData());
    }

    @Test
    public void filterConditions_areDeliveredUnderWholesalePresenterTag() throws Exception {
        new WholesalePresenter(screen).getProductFilter(context, "" + login.getMerchantId());

        CommonRespBean<List<ProductFliterEntity>> resp = (CommonRespBean<List<ProductFliterEntity>>) awaitResult(118).getSerializable(WholesalePresenter.TAG);
        assertTrue(resp.getData().size() > 0);
        assertNotNull(resp.getData().get(0).getName());
    }

    @Test
    public void settingChange_isSavedAndReadBack() throws Exception {
        SalePresenter presenter = new SalePresenter(screen);
        presenter.fetchSettings(context);
        SettingEntity settings = (SettingEntity) awaitResult(177).getSerializable(SalePresenter.TAG);
        SettingEntity.NegativeStockInBean negative = settings.getNegative_stock_in();
        // Any value other than "0" flips to "0", so a null or "1" becomes "0" and "0" becomes "1";
        // the later reads then prove the value really changed.
        String flipped = "0".equals(negative.getValue()) ? "1" : "0";

        // The label and print setting screens save one setting by settingsId, parentId and value.
        presenter.checkSettings(context, negative.getSettingsId(), negative.getTemplateId(), flipped);
        awaitResult(179);
        // Cleared so the next awaitResult(177) cannot return the bundle from the first fetch.
        screen.results.clear();
        presenter.fetchSettings(context);

        SettingEntity after = (SettingEntity) awaitResult(177).getSerializable(SalePresenter.TAG);
        assertEquals(flipped, after.getNegative_stock_in().getValue());
        assertNotEquals(negative.getValue(), after.getNegative_stock_in().getValue());
    }

    @Test
    public void switchServer_storesTheAddressAndIgnoresAnEmptyOne() {
        SalePresenter presenter = new SalePresenter(screen);
        // The address given is saved under the key passed in.
        presenter.switchServer(context, 3, server.url(), "SERVER_URL");
        assertEquals(server.url(), SharedPreferencesUtil.getString(context, "SERVER_URL"));

        // An empty address must leave the stored value untouched.
        presenter.switchServer(context, 1, "", "SERVER_URL");
        assertEquals(server.url(), SharedPreferencesUtil.getString(context, "SERVER_URL"));
    }
}
