/*
 * Checks the stock-take rules on the screen's own code under Robolectric: the count typed key by
 * key, repeated scans of one SKU adding up, the difference a row shows, and the save body. The row
 * tests inflate the row layout and bind it through the parent or child holder. The save tests give
 * the screen a proxy presenter that keeps the map passed to savePdNew. They then call the private
 * submitStockCheck by reflection and read that map back as JSON.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.contract.ReviewPresenter;
import com.quarotro.wholesale.page.inventory.holder.StockPdChildHolder;
import com.quarotro.wholesale.page.inventory.holder.StockPdParentHolder;
import com.quarotro.wholesale.widget.ClearEditText;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules the stock take rests on, in the app's own code: the count typed on the dialog's key
 * pad, a scanned SKU adding up, the 盈亏 of a row (counted minus book stock) and the totals and
 * lines the save sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class StockTakeRulesTest {

    @Test
    public void keyPadBuildsTheCount() {
        NewInventoryFragment f = new NewInventoryFragment();
        // Each call returns the count text after that key, so the test follows the count one key
        // at a time.
        assertEquals("1", f.handleKeyInput(KeyEvent.KEYCODE_NUMPAD_1));
        assertEquals("12", f.handleKeyInput(KeyEvent.KEYCODE_NUMPAD_2));
        // 负号只能打在最前面
        assertEquals("12", f.handleKeyInput(70));
        // Delete drops the last digit, "12" to "1".
        assertEquals("1", f.handleKeyInput(KeyEvent.KEYCODE_DEL));
        // 删空后显示 0，下一位重新开始
        assertEquals("0", f.handleKeyInput(KeyEvent.KEYCODE_DEL));
        // On a count deleted back to "0", key code 70 starts a new count as "-".
        assertEquals("-", f.handleKeyInput(70));
        // A digit after the lone "-" is appended, giving "-3".
        assertEquals("-3", f.handleKeyInput(KeyEvent.KEYCODE_NUMPAD_3));
        // 最多 8 位
        InventoryEditFragment edit = new InventoryEditFragment();
        // Ten nines are pressed, two more than the count keeps.
        for (int i = 0; i < 10; i++) {
            edit.handleKeyInput(KeyEvent.KEYCODE_NUMPAD_9);
        }
        // Only the first eight nines stay; the last two presses are dropped.
        assertEquals("99999999", edit.numberInput);
    }

    @Test
    public void scannedSkuAddsUpAndItsProductComesFirst() {
        NewInventoryFragment f = new NewInventoryFragment();
        // Each scan merges a product holding one target SKU counted at 1 (see scanned).
        f.mergeTargetSku(scanned("p1", "s1"));
        f.mergeTargetSku(scanned("p2", "s2"));
        f.mergeTargetSku(scanned("p1", "s1"));
        // The repeated p1 scan merges into its row instead of adding a third one.
        assertEquals(2, f.pendingProds.size());
        assertEquals("p1", f.pendingProds.get(0).getProductId());
        // p1's SKU has been scanned twice, 1 + 1 = 2.
        assertEquals("2", f.pendingProds.get(0).getToPendSkuAttrs().get(0).getStock());
        assertEquals("1", f.pendingProds.get(1).getToPendSkuAttrs().get(0).getStock());
    }

    @Test
    public void rowShowsCountedMinusBookStock() {
        Context ctx = ApplicationProvider.getApplicationContext();
        // The row is inflated into a throwaway parent with attachToRoot false, so it stands alone
        // like a list row.
        View row = LayoutInflater.from(ctx).inflate(R.layout.item_stock_pdadd, new FrameLayout(ctx), false);
        List<ProductInfoListBean> list = new ArrayList<>();
        // Book stock (count) 5, counted (stock) 4.
        list.add(product("p1", sku("s1", "5", "4")));
        new StockPdParentHolder(row, "0").bindProduct(ctx, list.get(0), list, 0, list.get(0).getToPendSkuAttrs().get(0), null);
        // The row shows counted minus book: 4 − 5 = −1.
        assertEquals("-1", ((TextView) row.findViewById(R.id.tv_stock_yk)).getText().toString());
        // The same −1 is written back to the bean as xiaoji, which the save later reads.
        assertEquals("-1", list.get(0).getToPendSkuAttrs().get(0).getXiaoji());
        // tv_prod_stock shows the book stock, not the count.
        assertEquals("5", ((TextView) row.findViewById(R.id.tv_prod_stock)).getText().toString());
    }

    @Test
    public void countWithAPointOnASkuRowLeavesItUncounted() {
        Context ctx = ApplicationProvider.getApplicationContext();
        View row = LayoutInflater.from(ctx).inflate(R.layout.item_stock_pdadd, new FrameLayout(ctx), false);
        List<ProductInfoListBean> list = new ArrayList<>();
        list.add(product("p1", sku("s1", "5", "4")));
        // s2 has book stock 3 and has not been counted yet (empty stock).
        list.get(0).getToPendSkuAttrs().add(sku("s2", "3", ""));
        // Binds s2, product 0 and SKU index 1, through the child holder used for SKU rows.
        new StockPdChildHolder(row, "0").bindSku(ctx, list.get(0).getToPendSkuAttrs().get(1), list, 0, 1, null);
        EditText counted = row.findViewById(R.id.tv_stock_pd);
        counted.requestFocus();
        counted.setText("5.");
        // "5." is not taken as a count, so the stock stays empty.
        assertEquals("", list.get(0).getToPendSkuAttrs().get(1).getStock());
        // The uncounted SKU shows 0 − 3 = −3.
        assertEquals("-3", ((TextView) row.findViewById(R.id.tv_stock_yk)).getText().toString());
    }

    @Test
    public void saveSendsBookCountedAndDifference() throws Exception {
        NewInventoryFragment f = screenWithPresenter();
        f.pendingProds.add(product("p1", sku("s1", "5", "4")));
        f.pendingProds.add(product("p2", sku("s2", "3", "5")));
        f.pendingProds.add(product("p3", sku("s3", "4", "4")));
        // Differences: p1 4 − 5 = −1, p2 5 − 3 = 2, p3 4 − 4 = 0.
        JsonObject sent = submit(f);
        // Book total 5 + 3 + 4 = 12.
        assertEquals("12", sent.get("totalBeforeStock").getAsString());
        // Counted total 4 + 5 + 4 = 13; the difference total is 13 − 12 = 1.
        assertEquals("13", sent.get("totalAfterStock").getAsString());
        assertEquals("1", sent.get("totalDiffStock").getAsString());
        // The body is signed with the screen's randomId.
        assertEquals(f.randomId, sent.get("sign").getAsString());
        // No clerk was picked, so the key is left out of the body rather than sent empty.
        assertFalse("no clerk chosen", sent.has("checkEmpId"));
        JsonObject line = sent.getAsJsonArray("productSkuForms").get(1).getAsJsonObject()
                .getAsJsonArray("skuForms").get(0).getAsJsonObject();
        // productSkuForms keeps the order of pendingProds, so index 1 is p2 and its single SKU s2.
        assertEquals("s2", line.get("skuId").getAsString());
        assertEquals("3", line.get("beforeStock").getAsString());
        assertEquals("5", line.get("afterStock").getAsString());
        assertEquals("2", line.get("diffStock").getAsString());
    }

    @Test
    public void saveWithAnUncountedSkuSendsNothing() throws Exception {
        NewInventoryFragment f = screenWithPresenter();
        f.pendingProds.add(product("p1", sku("s1", "5", "")));
        // One SKU with an empty count keeps savePdNew from being called, so nothing is captured.
        assertNull(submit(f));
    }

    /**
     * The map of the last savePdNew call on the proxy presenter; it is static because the proxy's
     * handler writes it.
     */
    private static Map<String, Object> lastSave;

    /**
     * Builds a screen with no view, setting by hand the context, the remark field and the
     * presenter that the save uses.
     */
    private static NewInventoryFragment screenWithPresenter() {
        NewInventoryFragment f = new NewInventoryFragment();
        f.context = ApplicationProvider.getApplicationContext();
        f.etRemark = new ClearEditText(f.context);
        f.presenter = (ReviewPresenter) Proxy.newProxyInstance(ReviewPresenter.class.getClassLoader(),
                new Class<?>[]{ReviewPresenter.class}, (proxy, method, args) -> {
                    // Every presenter call returns null; only savePdNew is recorded, taking its
                    // second argument as the request body.
                    if (method.getName().equals("savePdNew")) {
                        //noinspection unchecked
                        lastSave = (Map<String, Object>) args[1];
                    }
                    return null;
                });
        // Cleared on each new screen, so a save that sends nothing leaves null behind.
        lastSave = null;
        return f;
    }

    /** Runs the screen's save and answers the body it hands to /stock/check/saveV2, null when none. */
    private static JsonObject submit(NewInventoryFragment f) throws Exception {
        // the rows set each SKU's 盈亏 as they show it
        for (ProductInfoListBean p : f.pendingProds) {
            // Sets xiaoji the way the rows would, since no rows are bound in the save tests.
            for (ProductInfoListBean.ToPendSkuAttrsBean s : p.getToPendSkuAttrs()) {
                // Uncounted SKUs are skipped: parsing an empty stock would throw
                // NumberFormatException.
                if (!s.getStock().isEmpty()) {
                    // Counted minus book, e.g. p2: 5 − 3 = 2.
                    s.setXiaoji("" + (Long.parseLong(s.getStock()) - Long.parseLong(s.getCount())));
                }
            }
        }
        // submitStockCheck is private, so it is fetched by reflection and made accessible.
        Method save = NewInventoryFragment.class.getDeclaredMethod("submitStockCheck");
        save.setAccessible(true);
        // An exception thrown inside the save comes out wrapped in InvocationTargetException.
        save.invoke(f);
        // Gson turns the captured map into a JSON tree, so the tests read every field the same
        // way.
        return lastSave == null ? null : new Gson().toJsonTree(lastSave).getAsJsonObject();
    }

    /**
     * A scan result: one target SKU with book stock "0" and counted "1", so each merge adds one
     * unit.
     */
    private static ProductInfoListBean scanned(String productId, String skuId) {
        ProductInfoListBean p = new ProductInfoListBean();
        p.setProductId(productId);
        List<ProductInfoListBean.ToPendSkuAttrsBean> target = new ArrayList<>();
        target.add(sku(skuId, "0", "1"));
        p.setTargetSkuList(target);
        return p;
    }

    /**
     * A pending product with a single SKU; its product code is the id in upper case.
     */
    private static ProductInfoListBean product(String productId, ProductInfoListBean.ToPendSkuAttrsBean sku) {
        ProductInfoListBean p = new ProductInfoListBean();
        p.setProductId(productId);
        p.setProductCode(productId.toUpperCase());
        List<ProductInfoListBean.ToPendSkuAttrsBean> skus = new ArrayList<>();
        skus.add(sku);
        p.setToPendSkuAttrs(skus);
        return p;
    }

    /**
     * count is the book stock and stock the counted quantity, matching what the row shows and the
     * save sends.
     */
    private static ProductInfoListBean.ToPendSkuAttrsBean sku(String skuId, String count, String stock) {
        ProductInfoListBean.ToPendSkuAttrsBean s = new ProductInfoListBean.ToPendSkuAttrsBean();
        s.setSkuId(skuId);
        s.setCount(count);
        s.setStock(stock);
        return s;
    }
}
