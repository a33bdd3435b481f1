package com.quarotro.wholesale.page.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.ProdSaleBean;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.bean.SelectStockBean;
import com.quarotro.wholesale.dialog.Md5Utils;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.login.LoginActivity;
import com.quarotro.wholesale.page.main.MainActivity;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the order and return screen tests: goods and sales made on the backend stand-in
 * through the app's own WholeSaleServiceApi (a client of its own), the boss's log-in through the
 * login screen, and clicks that let the main looper run.
 */
public final class OrderTestSupport {

    public static final String BOSS = "13800000000";
    public static final String PASSWORD = "123456";

    private OrderTestSupport() {
    }

    /** A short suffix, so that data made by one test doesn't meet another's on the shared stand-in. */
    public static String unique() {
        String n = Long.toString(System.nanoTime());
        return n.substring(n.length() - 6);
    }

    public static <T> T ok(CommonRespBean<T> resp) {
        assertTrue("server said " + resp.getCode() + " " + resp.getMsg(), resp.isSucceed());
        return resp.getData();
    }

    private static RequestBody json(Object body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
    }

    /** The app's API on the backend stand-in, logged in as the boss. */
    public static WholeSaleServiceApi backend() {
        String url = TestBaseApplication.serverUrl();
        Map<String, Object> body = new HashMap<>();
        body.put("userType", 1);
        body.put("userName", BOSS);
        body.put("clientTimeMillis", "" + System.currentTimeMillis());
        body.put("password", Md5Utils.md5Hex(PASSWORD));
        String token = ok(api(url, null).login(json(body)).blockingFirst()).getToken();
        return api(url, token);
    }

    private static WholeSaleServiceApi api(String url, String token) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(token == null
                ? chain.request() : chain.request().newBuilder().header("token", token).build())).build();
        return new Retrofit.Builder().baseUrl(url.endsWith("/") ? url : url + "/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(WholeSaleServiceApi.class);
    }

    /** Adds a product with one SKU (均色 均码, the given stock) and answers that SKU's id. */
    public static int addProduct(WholeSaleServiceApi api, String code, long retail, int stock) {
        SelectStockBean sku = new SelectStockBean();
        sku.setColourId("1");
        sku.setSizeId("2");
        sku.setBarCode("");
        sku.setStock("" + stock);
        Map<String, Object> p = new HashMap<>();
        p.put("productName", "衬衫" + code);
        p.put("productCode", code);
        p.put("barcode", "30" + code);
        p.put("retailPrice", retail);
        p.put("entryPrice", retail / 2);
        p.put("discountRate", "100");
        p.put("skuForm", Collections.singletonList(sku));
        p.put("sign", "add-" + code);
        ok(api.prodAdd(json(p)).blockingFirst());
        return sku(api, code).getSkuId();
    }

    private static SaleProductListEntity.RecordsBean.SkuListBean sku(WholeSaleServiceApi api, String code) {
        SaleProductListEntity list = ok(api.salesProdList(1, 20, code, null).blockingFirst());
        assertEquals(1, list.getRecords().size());
        return list.getRecords().get(0).getSkuList().get(0);
    }

    /** The shop's stock of the product's only SKU. */
    public static int stock(WholeSaleServiceApi api, String code) {
        return sku(api, code).getStock();
    }

    /** Sells count pieces of the SKU at the retail price, the whole order for paid (cash), in fen. */
    public static ProdSaleBean sell(WholeSaleServiceApi api, int skuId, int count, long paid) {
        Map<String, Object> line = new HashMap<>();
        line.put("skuId", skuId);
        line.put("count", count);
        line.put("priceType", 1);
        line.put("discountRate", 10000);
        Map<String, Object> cash = new HashMap<>();
        cash.put("payType", "1");
        cash.put("payPrice", "" + paid);
        Map<String, Object> sale = new HashMap<>();
        sale.put("detailForms", Collections.singletonList(line));
        sale.put("payForms", Collections.singletonList(cash));
        sale.put("shouldPrice", paid);
        sale.put("actualPrice", paid);
        sale.put("sign", "sale-" + skuId + "-" + unique());
        return ok(api.salesSave(json(sale)).blockingFirst());
    }

    /** Returns count pieces of the sale's SKU for refund fen in cash, as the refund page sends it. */
    public static void returnPieces(WholeSaleServiceApi api, ProdSaleBean sale, int skuId, int count, long refund) {
        Map<String, Object> line = new HashMap<>();
        line.put("skuId", "" + skuId);
        line.put("count", "" + count);
        line.put("totalReturnPrice", refund);
        Map<String, Object> cash = new HashMap<>();
        cash.put("payType", "1");
        cash.put("payPrice", "" + refund);
        Map<String, Object> back = new HashMap<>();
        back.put("detailForms", Collections.singletonList(line));
        back.put("payForms", Collections.singletonList(cash));
        back.put("shouldPrice", refund);
        back.put("actualPrice", refund);
        back.put("orderNo", sale.getSalesOrderId());
        back.put("sign", "ret-" + sale.getSalesOrderId() + "-" + unique());
        ok(api.saleReturnSave(json(back)).blockingFirst());
    }

    /** The rows the return order list (order tab) shows. */
    public static List<SaleOrderEntity.RecordsBean> rows(ReturnOrderListFragment list) {
        return list.records;
    }

    /** Today's return orders of the sale, newest first. */
    public static List<SaleOrderEntity.RecordsBean> returnsOf(WholeSaleServiceApi api, String saleNo) {
        return ok(api.returnOrderList(1, 20, null, saleNo, null, null, null, null, null).blockingFirst()).getRecords();
    }

    /** Position of the order numbered no in a list of order rows, or -1. */
    public static int indexOf(List<SaleOrderEntity.RecordsBean> rows, String no) {
        for (int i = 0; rows != null && i < rows.size(); i++) {
            if (no.equals(rows.get(i).getSalesOrderNo()) || no.equals(rows.get(i).getOrderNo())) {
                return i;
            }
        }
        return -1;
    }

    /** Logs the boss in through the login screen and answers the main screen that opens. */
    public static ActivityController<MainActivity> openMain() throws InterruptedException {
        Intent main = null;
        try (ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup()) {
            Activity activity = login.get();
            idle(500);
            ((CompoundButton) activity.findViewById(R.id.rb_shoper)).performClick();
            ((EditText) activity.findViewById(R.id.et_loginName)).setText(BOSS);
            ((EditText) activity.findViewById(R.id.et_password)).setText(PASSWORD);
            activity.findViewById(R.id.btn_login).performClick();
            long end = System.currentTimeMillis() + 20000;
            while (main == null && System.currentTimeMillis() < end) {
                idle(100);
                main = shadowOf(activity).getNextStartedActivity();
            }
            assertNotNull("login did not open the main screen; toasts: " + toasts(), main);
        }
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, main).setup();
        // workbench, settings, shops and the expiry notice come from the server
        idle(3000);
        return home;
    }

    /** Waits for a fragment of the class anywhere in the activity and answers it. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) throws InterruptedException {
        waitFor(cls.getSimpleName() + " shown", () -> find(activity.getSupportFragmentManager(), cls) != null, 10000);
        return find(activity.getSupportFragmentManager(), cls);
    }

    public static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T child = find(f.getChildFragmentManager(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** A view of the row at position once the list has laid it out. */
    public static View item(RecyclerView list, int position, int id) throws InterruptedException {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Clicks, then lets the main looper run. Waits out BaseFragment.isFastDoubleClick (500 ms
     * between checked taps) first.
     */
    public static void click(View view) throws InterruptedException {
        assertNotNull("no view to click", view);
        assertTrue("not clickable: " + view, view.isEnabled());
        Thread.sleep(600);
        view.performClick();
        idle(100);
    }

    /** Whether a toast with this text was shown. */
    public static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** The last toast, for failure messages. */
    public static String toasts() {
        return "last toast: " + ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper (clock and the server's replies from other threads) for about ms. */
    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    public static void waitFor(String what, BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // views or data not there yet
            }
            Thread.sleep(20);
        }
        fail("timed out: " + what + "; toasts: " + toasts());
    }
}
