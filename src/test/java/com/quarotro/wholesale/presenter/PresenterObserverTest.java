/*
 * Feeds canned responses and error strings to the presenter observers and records what reaches a
 * stand-alone screen. Each observer is built on a presenter that holds that screen. After each
 * call the test reads the screen's last result as a code, a status and an optional Bundle.
 * Responses are built with Gson from JSON text, so only the fields the observers read are present.
 */
package com.quarotro.wholesale.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ExpendTypeBean;
import com.quarotro.wholesale.bean.ProdSaleDetialEntity;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The observers' contract with the screens: success reports the request's own code with status 0
 * and the payload under the presenter's key, a refused request reports -1 with the server's text
 * under "msg", an expired login reports 173/-99, and a network failure reports -1 with connect_err.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterObserverTest {

    /**
     * Gson builds the response beans from JSON strings, and the typed cases pass a TypeToken so
     * that data takes the payload's class.
     */
    private final Gson gson = new Gson();
    private Context context;
    private RecordingScreen screen;

    @Before
    public void setUp() {
        // A fresh recording screen for each test, so last() can only hold results from that test.
        context = RuntimeEnvironment.getApplication();
        screen = new RecordingScreen();
    }

    /**
     * A response without typed data, enough for observers that look only at code and msg.
     */
    private CommonRespBean plain(String json) {
        return gson.fromJson(json, CommonRespBean.class);
    }

    /**
     * Slot 0 of the last result is the request code and slot 1 the status.
     */
    private void assertResult(int code, int status) {
        assertEquals(code, screen.last()[0]);
        assertEquals(status, screen.last()[1]);
    }

    /**
     * Slot 2 is the Bundle holding the failure text under "msg".
     */
    private String msg() {
        return ((Bundle) screen.last()[2]).getString("msg");
    }

    @Test
    public void productResultObserver_reportsSpecsDeleteAs105() {
        ProductResultObserver observer = new ProductResultObserver(new ProductDetailPresenter(screen), context, "", false, false, context);

        // Success carries no payload, so slot 2 stays null.
        observer.doOnNext(plain("{\"code\":\"200\"}"));
        assertResult(105, 0);
        assertNull(screen.last()[2]);

        observer.doOnNext(plain("{\"code\":\"500\",\"msg\":\"规格已被使用\"}"));
        assertResult(105, -1);
        assertEquals("规格已被使用", msg());

        // A 401 code is reported as 173/-99 instead of the observer's own 105, and no Bundle comes
        // with it.
        observer.doOnNext(plain("{\"code\":\"401\"}"));
        assertResult(173, -99);
        assertNull(screen.last()[2]);

        // On this observer a network error replaces the given text with connect_err, while the
        // observers below pass their text through.
        observer.doOnError("timeout");
        assertResult(105, -1);
        assertEquals(context.getString(R.string.connect_err), msg());
    }

    @Test
    public void networkFailure_reachesTheScreensThatStopTheirRefreshOnIt() {
        // PurchasedGoodsFragment, ChangeShiftsFragment and the statistics screens' clerk search stop
        // their spinner only on a 209 / 213 / 203 result.
        new PurchasedGoodsObserver(new ShopPresenter(screen), context, "", false, false).doOnError("网络连接超时，请检查您的网络状态");
        assertResult(209, -1);
        assertEquals("网络连接超时，请检查您的网络状态", msg());

        new SaleDataObserver(new SalePresenter(screen), context, "", false, false).doOnError("网络连接异常，请检查您的网络状态");
        assertResult(213, -1);
        assertEquals("网络连接异常，请检查您的网络状态", msg());

        // This observer is built with both flags set to true, unlike the others.
        new EmployeeListObserver2(new ExpendPresenter(screen), context, "", true, true).doOnError("网络连接异常，请检查您的网络状态");
        assertResult(203, -1);
        assertEquals("网络连接异常，请检查您的网络状态", msg());
    }

    @Test
    public void connectErrorObserver_reportsBatchActionsAs120() {
        ConnectErrorObserver observer = new ConnectErrorObserver(new ProductDetailPresenter(screen), context, "", false, false, context);

        observer.doOnNext(plain("{\"code\":\"200\"}"));
        assertResult(120, 0);

        // A 300 code counts as a refusal, and its msg is passed on like the 500 one above.
        observer.doOnNext(plain("{\"code\":\"300\",\"msg\":\"没有选择商品\"}"));
        assertResult(120, -1);
        assertEquals("没有选择商品", msg());
    }

    @Test
    public void saleOrderList_isDeliveredUnderWholesalePresenterTag() {
        SaleOrderObserver2 observer = new SaleOrderObserver2(new WholesalePresenter(screen), context, "", false, false, context);
        CommonRespBean<SaleOrderEntity> resp = gson.fromJson("{\"code\":\"200\",\"data\":{\"currentPage\":1,\"records\":[]}}",
                new TypeToken<CommonRespBean<SaleOrderEntity>>() {}.getType());

        observer.doOnNext(resp);

        assertResult(142, 0);
        // The whole data object is stored as a Serializable under the presenter's TAG.
        SaleOrderEntity entity = (SaleOrderEntity) ((Bundle) screen.last()[2]).getSerializable(WholesalePresenter.TAG);
        assertEquals(1, entity.getCurrentPage());
    }

    @Test
    public void productSalesVolume_isDeliveredAs261UnderProductPresenterTag() {
        ProdSaleDetailObserver observer = new ProdSaleDetailObserver(new ProductPresenter(screen), context, "", false, false, context);
        CommonRespBean<ProdSaleDetialEntity> resp = gson.fromJson(
                "{\"code\":\"200\",\"data\":{\"currentPage\":2,\"obj\":{\"totalSalesCount\":\"7\"},\"records\":[{\"productName\":\"T恤\",\"salesCount\":\"7\"}]}}",
                new TypeToken<CommonRespBean<ProdSaleDetialEntity>>() {}.getType());

        observer.doOnNext(resp);

        assertResult(261, 0);
        ProdSaleDetialEntity entity = (ProdSaleDetialEntity) ((Bundle) screen.last()[2]).getSerializable(ProductPresenter.TAG);
        assertEquals(2, entity.getCurrentPage());
        // Nested fields of the payload, its obj total and its records, survive the trip through
        // the Bundle.
        assertEquals("7", entity.getObj().getTotalSalesCount());
        assertEquals("T恤", entity.getRecords().get(0).getProductName());
    }

    @Test
    public void expendTypes_areDeliveredUnderExpendPresenterTag() {
        ExpendTypeObserver observer = new ExpendTypeObserver(new ExpendPresenter(screen), context, "", false, false);
        CommonRespBean<List<ExpendTypeBean>> resp = gson.fromJson(
                "{\"code\":\"200\",\"data\":[{\"expendAttrId\":3,\"attrName\":\"房租\"}]}",
                new TypeToken<CommonRespBean<List<ExpendTypeBean>>>() {}.getType());

        observer.doOnNext(resp);

        assertResult(190, 0);
        Object payload = ((Bundle) screen.last()[2]).getSerializable(ExpendPresenter.TAG);
        // Here the whole response, not only its data, is stored under ExpendPresenter.TAG, so the
        // list is read back through getData().
        assertTrue(payload instanceof CommonRespBean);
        List<ExpendTypeBean> types = (List<ExpendTypeBean>) ((CommonRespBean) payload).getData();
        assertEquals(3, types.get(0).getExpendAttrId());
        assertEquals("房租", types.get(0).getAttrName());
    }
}
