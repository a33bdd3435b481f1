package com.quarotro.wholesale.page.sale;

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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.SaleProductListEntity;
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
 * Shared steps of the sale, held-sale and recharge screen tests: data made on the backend stand-in
 * through the app's own WholeSaleServiceApi (a client of its own, so the app's RxHttpUtils setup is
 * left alone), the log-in through the login screen, and clicks that let the main looper run.
 */
public final class SaleTestSupport {

    public static final String BOSS = "13800000000";
    public static final String PASSWORD = "123456";

    private SaleTestSupport() {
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
        return api(TestBaseApplication.serverUrl(), token());
    }

    /** A fresh login token of the boss on the backend stand-in. */
    public static String token() {
        Map<String, Object> body = new HashMap<>();
        body.put("userType", 1);
        body.put("userName", BOSS);
        body.put("clientTimeMillis", "" + System.currentTimeMillis());
        body.put("password", Md5Utils.md5Hex(PASSWORD));
        return ok(api(TestBaseApplication.serverUrl(), null).login(json(body)).blockingFirst()).getToken();
    }

    private static WholeSaleServiceApi api(String url, String token) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(token == null
                ? chain.request() : chain.request().newBuilder().header("token", token).build())).build();
        return new Retrofit.Builder().baseUrl(url.endsWith("/") ? url : url + "/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(WholeSaleServiceApi.class);
    }

    /**
     * Adds a product in size 均码 with two colours, "红色"+code (stock redStock) and 均色 (stock
     * otherStock), and answers it as the sale screen lists it.
     */
    public static SaleProductListEntity.RecordsBean addProduct(WholeSaleServiceApi api, String code, long retail, int redStock, int otherStock) {
        Map<String, Object> attr = new HashMap<>();
        attr.put("attrName", "红色" + code);
        attr.put("attrType", 1);
        attr.put("specsType", 1);
        int red = ok(api.specsAttrAdd(json(attr)).blockingFirst()).getSpecsAttrId();
        List<SelectStockBean> skus = new ArrayList<>();
        for (int colour : new int[]{red, 1}) {
            SelectStockBean sku = new SelectStockBean();
            sku.setColourId("" + colour);
            sku.setSizeId("2");
            sku.setBarCode("");
            sku.setStock("" + (colour == red ? redStock : otherStock));
            skus.add(sku);
        }
        Map<String, Object> unitBody = new HashMap<>();
        unitBody.put("unitName", "件" + code);
        UnitBean unit = ok(api.unitAdd(json(unitBody)).blockingFirst());
        Map<String, Object> p = new HashMap<>();
        p.put("productName", "T恤" + code);
        p.put("productCode", code);
        p.put("barcode", "20" + code);
        p.put("retailPrice", retail);
        p.put("entryPrice", retail / 2);
        p.put("discountRate", "100");
        p.put("unitId", unit.getUnitId());
        p.put("unitName", unit.getUnitName());
        p.put("skuForm", skus);
        p.put("sign", "add-" + code);
        ok(api.prodAdd(json(p)).blockingFirst());
        return product(api, code);
    }

    public static SaleProductListEntity.RecordsBean product(WholeSaleServiceApi api, String code) {
        SaleProductListEntity list = ok(api.salesProdList(1, 20, code, null).blockingFirst());
        assertEquals(1, list.getRecords().size());
        return list.getRecords().get(0);
    }

    /** Stock of the product's SKU in the colour whose name starts with colourName. */
    public static int stock(WholeSaleServiceApi api, String code, String colourName) {
        for (SaleProductListEntity.RecordsBean.SkuListBean sku : product(api, code).getSkuList()) {
            if (sku.getColourName() != null && sku.getColourName().startsWith(colourName)) {
                return sku.getStock();
            }
        }
        throw new AssertionError("no colour " + colourName + " in " + code);
    }

    public static MemberDataBean addMember(WholeSaleServiceApi api, String name, String mobile) {
        Map<String, Object> member = new HashMap<>();
        member.put("memberName", name);
        member.put("mobile", mobile);
        ok(api.memberSave(json(member)).blockingFirst());
        return ok(api.memberSearchs(mobile).blockingFirst()).get(0);
    }

    /** Logs the boss in through the login screen and answers the main screen that opens. */
    public static ActivityController<MainActivity> openMain() throws InterruptedException {
        Intent main;
        try (ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup()) {
            Activity activity = login.get();
            idle(1000);
            ((CompoundButton) activity.findViewById(R.id.rb_shoper)).performClick();
            ((EditText) activity.findViewById(R.id.et_loginName)).setText(BOSS);
            ((EditText) activity.findViewById(R.id.et_password)).setText(PASSWORD);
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
        // workbench, settings and the expiry notice come from the server
        idle(3000);
        return home;
    }

    /** Switches the main screen to the sale tab (MainFragment tab 1) and answers its fragment. */
    public static SaleNewFragment openSaleTab(MainActivity main) throws InterruptedException {
        click(main.findViewById(R.id.rb_sale));
        SaleNewFragment sale = find(main.getSupportFragmentManager(), SaleNewFragment.class);
        assertNotNull("no sale screen", sale);
        SaleRightFragment right = find(sale.getChildFragmentManager(), SaleRightFragment.class);
        waitFor("sale screen ready", () -> right.clickCan && right.adapter != null, 10000);
        return sale;
    }

    /** Types the code into the product search and waits until the list shows only that product. */
    public static void search(SaleRightFragment right, String code) throws InterruptedException {
        right.edtProdSearch.setText(code);
        waitFor("search " + code, () -> right.filterProductList.size() == 1
                && code.equals(right.filterProductList.get(0).getProductCode()), 10000);
        idle(300);
    }

    /**
     * Searches the product, taps it, and in the colour × size dialog types count (one digit) into
     * the 均码 cell of the colour whose name starts with colourName, then confirms.
     */
    public static void pick(FragmentActivity activity, SaleRightFragment right, String code, String colourName, int digit) throws InterruptedException {
        search(right, code);
        SaleProductListEntity.RecordsBean record = right.filterProductList.get(0);
        int row = -1;
        List<AttrItemBean> colours = record.getColours();
        for (int i = 0; i < colours.size(); i++) {
            if (colours.get(i).getAttrName().startsWith(colourName)) {
                row = i;
            }
        }
        assertTrue("colour " + colourName, row >= 0);
        Thread.sleep(600); // BaseFragment.isFastDoubleClick
        click(item(right.recyclerProdList, 0, R.id.lin_product_item));
        View dialog = dialogView(activity);
        RecyclerView rows = dialog.findViewById(R.id.list_sale_sku);
        final int r = row;
        waitFor("colour rows", () -> rows.findViewHolderForAdapterPosition(r) != null, 5000);
        RecyclerView cells = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.recycler_view);
        waitFor("size cells", () -> cells.findViewHolderForAdapterPosition(0) != null, 5000);
        click(cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_prod_size));
        assertEquals(row, right.beginNumber);
        click(dialog.findViewById(KEYS[digit]));
        click(dialog.findViewById(R.id.beta_confirm_button));
    }

    public static final int[] KEYS = {R.id.tv_num_zero, R.id.tv_num_one, R.id.tv_num_two, R.id.tv_num_three, R.id.tv_num_four,
            R.id.tv_num_five, R.id.tv_num_six, R.id.tv_num_seven, R.id.tv_num_eight, R.id.tv_num_nine};

    /** Types the member's mobile into the left pane's member search and taps the member found. */
    public static void chooseMember(SaleLeftFragment left, String mobile) throws InterruptedException {
        left.edtMemberSearch.setText(mobile);
        idle(700);
        waitFor("member found", () -> left.memberList != null && left.memberList.size() > 0
                && left.recyclerSearchMember != null && left.recyclerSearchMember.getAdapter() != null, 10000);
        waitFor("member row", () -> left.recyclerSearchMember.findViewHolderForAdapterPosition(0) != null, 5000);
        click(item(left.recyclerSearchMember, 0, R.id.lin_product_item));
        idle(700);
    }

    /** Taps 收款 on the right pane and answers the account screen that opens in its place. */
    public static SaleAccountFragment checkout(SaleNewFragment sale) throws InterruptedException {
        SaleRightFragment right = find(sale.getChildFragmentManager(), SaleRightFragment.class);
        Thread.sleep(600); // BaseFragment.isFastDoubleClick
        click(right.tvSaleSave);
        SaleAccountFragment account = find(sale.getChildFragmentManager(), SaleAccountFragment.class);
        assertNotNull("no account screen; last toast: " + lastToast(), account);
        waitFor("clerks loaded", () -> account.employees != null && account.employees.size() > 0, 10000);
        idle(300);
        return account;
    }

    /** Focuses an amount field of the account screen and types the digits on its keypad. */
    public static void typeOnKeypad(SaleAccountFragment account, EditText field, String digits) throws InterruptedException {
        field.requestFocus();
        idle(100);
        for (char c : digits.toCharArray()) {
            click(account.getView().findViewById(KEYS[c - '0']));
        }
    }

    /** Taps 结算 and waits until the sale is saved and the account screen has closed. */
    public static void settle(SaleNewFragment sale, SaleAccountFragment account) throws InterruptedException {
        Thread.sleep(600); // BaseFragment.isFastDoubleClick
        click(account.tvAccount);
        waitFor("sale saved", () -> find(sale.getChildFragmentManager(), SaleAccountFragment.class) == null, 15000);
        assertTrue(lastToast(), showed("收款成功"));
    }

    public static View item(RecyclerView list, int position, int id) throws InterruptedException {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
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

    /** Clicks, then lets the main looper run (ButterKnife's click debounce re-arms on the next frame). */
    public static void click(View view) throws InterruptedException {
        assertNotNull("no view to click", view);
        assertTrue("not clickable: " + view, view.isEnabled());
        view.performClick();
        idle(100);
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

    /** The last toast's text, for failure messages. */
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
}
