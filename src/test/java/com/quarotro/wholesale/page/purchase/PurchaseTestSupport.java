package com.quarotro.wholesale.page.purchase;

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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.bean.FactoryEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.SelectStockBean;
import com.quarotro.wholesale.bean.UnitBean;
import com.quarotro.wholesale.dialog.Md5Utils;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.login.LoginActivity;
import com.quarotro.wholesale.page.main.MainActivity;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.time.Duration;
import java.util.ArrayList;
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
 * Steps shared by the purchase and supplier screen tests: data made on the backend stand-in through
 * the app's own WholeSaleServiceApi (a client of its own), the log-in through the login screen, and
 * clicks that let the main looper run.
 */
public final class PurchaseTestSupport {

    public static final String BOSS = "13800000000";
    public static final String PASSWORD = "123456";

    /** The entry dialog's number keys 0-9. */
    public static final int[] KEYS = {R.id.tv_num_zero, R.id.tv_num_one, R.id.tv_num_two, R.id.tv_num_three, R.id.tv_num_four,
            R.id.tv_num_five, R.id.tv_num_six, R.id.tv_num_seven, R.id.tv_num_eight, R.id.tv_num_nine};

    private PurchaseTestSupport() {
    }

    /** A short suffix, so that data made by one test doesn't meet another's on the shared stand-in. */
    public static String unique() {
        String n = Long.toString(System.nanoTime());
        return n.substring(n.length() - 6);
    }

    public static RequestBody json(Object body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
    }

    public static <T> T ok(CommonRespBean<T> resp) {
        assertTrue("server said " + resp.getCode() + " " + resp.getMsg(), resp.isSucceed());
        return resp.getData();
    }

    /** The app's API on the backend stand-in, logged in as the boss. */
    public static WholeSaleServiceApi backend() {
        Map<String, Object> body = new HashMap<>();
        body.put("userType", 1);
        body.put("userName", BOSS);
        body.put("clientTimeMillis", "" + System.currentTimeMillis());
        body.put("password", Md5Utils.md5Hex(PASSWORD));
        String token = ok(api(null).login(json(body)).blockingFirst()).getToken();
        return api(token);
    }

    private static WholeSaleServiceApi api(String token) {
        String url = TestBaseApplication.serverUrl();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(token == null
                ? chain.request() : chain.request().newBuilder().header("token", token).build())).build();
        return new Retrofit.Builder().baseUrl(url.endsWith("/") ? url : url + "/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(WholeSaleServiceApi.class);
    }

    /** A supplier made on the backend stand-in. */
    public static FactoryBean addSupplier(WholeSaleServiceApi api, String name) {
        Map<String, Object> body = new HashMap<>();
        body.put("providerName", name);
        ok(api.providerdAdd(json(body)).blockingFirst());
        return supplier(api, name);
    }

    public static FactoryBean supplier(WholeSaleServiceApi api, String name) {
        FactoryEntity list = ok(api.providerList(1, 20, name, null).blockingFirst());
        for (FactoryBean b : list.getRecords()) {
            if (name.equals(b.getProviderName())) {
                return b;
            }
        }
        throw new AssertionError("no supplier " + name);
    }

    /**
     * A product with entry price entryPrice (fen) in one size (均码) and the given colours: "红色"+code
     * and 均色 when twoColours, else 均色 only; every SKU starts with stock 0.
     */
    public static ProductInfoListBean addProduct(WholeSaleServiceApi api, String code, long entryPrice, boolean twoColours) {
        List<Integer> colours = new ArrayList<>();
        if (twoColours) {
            Map<String, Object> attr = new HashMap<>();
            attr.put("attrName", "红色" + code);
            attr.put("attrType", 1);
            attr.put("specsType", 1);
            colours.add(ok(api.specsAttrAdd(json(attr)).blockingFirst()).getSpecsAttrId());
        }
        colours.add(1);
        List<SelectStockBean> skus = new ArrayList<>();
        for (int colour : colours) {
            SelectStockBean sku = new SelectStockBean();
            sku.setColourId("" + colour);
            sku.setSizeId("2");
            sku.setBarCode("");
            sku.setStock("0");
            skus.add(sku);
        }
        Map<String, Object> unitBody = new HashMap<>();
        unitBody.put("unitName", "件" + code);
        UnitBean unit = ok(api.unitAdd(json(unitBody)).blockingFirst());
        Map<String, Object> p = new HashMap<>();
        p.put("productName", "衬衫" + code);
        p.put("productCode", code);
        p.put("barcode", "30" + code);
        p.put("retailPrice", entryPrice * 2);
        p.put("entryPrice", entryPrice);
        p.put("discountRate", "100");
        p.put("unitId", unit.getUnitId());
        p.put("unitName", unit.getUnitName());
        p.put("skuForm", skus);
        p.put("sign", "add-" + code);
        ok(api.prodAdd(json(p)).blockingFirst());
        return product(api, code);
    }

    /** The product as the purchase screen finds it by code. */
    public static ProductInfoListBean product(WholeSaleServiceApi api, String code) {
        for (ProductInfoListBean p : ok(api.findProduct(false, code).blockingFirst())) {
            if (code.equals(p.getProductCode())) {
                return p;
            }
        }
        throw new AssertionError("no product " + code);
    }

    /** Current stock (the SKU's count) of the product's SKU whose colour name starts with colourName. */
    public static long stock(WholeSaleServiceApi api, String code, String colourName) {
        for (ProductInfoListBean.ToPendSkuAttrsBean sku : product(api, code).getToPendSkuAttrs()) {
            if (sku.getColourName() != null && sku.getColourName().startsWith(colourName)) {
                return Long.parseLong(sku.getCount());
            }
        }
        throw new AssertionError("no colour " + colourName + " in " + code);
    }

    /** Logs the boss in through the login screen and answers the main screen that opens. */
    public static ActivityController<MainActivity> openMain() throws InterruptedException {
        Intent main;
        try (ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup()) {
            Activity activity = login.get();
            idle(500);
            ((CompoundButton) activity.findViewById(R.id.rb_shoper)).performClick();
            ((EditText) activity.findViewById(R.id.et_loginName)).setText(BOSS);
            ((EditText) activity.findViewById(R.id.et_password)).setText(PASSWORD);
            Thread.sleep(600);  // BaseFragment.isFastDoubleClick ignores a click within 500 ms of the one before
            activity.findViewById(R.id.btn_login).performClick();
            main = null;
            long end = System.currentTimeMillis() + 20000;
            while (main == null && System.currentTimeMillis() < end) {
                idle(100);
                main = shadowOf(activity).getNextStartedActivity();
            }
            assertNotNull("login did not open the main screen; last toast: " + lastToast(), main);
        }
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, main).setup();
        idle(3000);
        return home;
    }

    /** Taps the main menu's tab (when the screen has it) and answers the tab's fragment. */
    public static <T extends Fragment> T openTab(FragmentActivity main, int tabId, Class<T> cls) throws InterruptedException {
        View tab = main.findViewById(tabId);
        if (tab != null) {
            click(tab);
        }
        idle(1500);
        T fragment = find(main.getSupportFragmentManager(), cls);
        assertNotNull("no " + cls.getSimpleName(), fragment);
        return fragment;
    }

    /** Clicks, then lets the main looper run. */
    public static void click(View view) throws InterruptedException {
        assertNotNull("no view to click", view);
        assertTrue("not clickable: " + view, view.isEnabled());
        view.performClick();
        idle(100);
    }

    /** Clicks the row's item view, or the view with id inside the row (id 0: the row itself). */
    public static void clickRow(RecyclerView list, int position, int id) throws InterruptedException {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        click(id == 0 ? row : row.findViewById(id));
    }

    /** The content of the TDialog that DialogHelper shows (tag "DialogTest"). */
    public static View dialogView(FragmentActivity activity) throws InterruptedException {
        waitFor("dialog", () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("DialogTest");
            return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing();
        }, 5000);
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogTest");
        return f.getDialog().getWindow().getDecorView();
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

    /** Whether a toast with this text was shown. */
    public static boolean showed(String text) {
        return ShadowToast.showedToast(text);
    }

    public static String lastToast() {
        return ShadowToast.shownToastCount() == 0 ? "(no toast)" : ShadowToast.getTextOfLatestToast();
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
        fail("timed out: " + what + "; last toast: " + lastToast());
    }

    public static void assertToast(String text) {
        assertTrue("no toast " + text + "; last: " + lastToast(), showed(text));
    }
}
