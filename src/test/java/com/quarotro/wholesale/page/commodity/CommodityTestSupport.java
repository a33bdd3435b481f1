package com.quarotro.wholesale.page.commodity;

import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.click;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.idle;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.json;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.ok;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.openTab;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.AttrItemEntity;
import com.quarotro.wholesale.bean.ProductEntity;
import com.quarotro.wholesale.bean.ProductItemBean;
import com.quarotro.wholesale.bean.SelectStockBean;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.purchase.PurchaseTestSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Steps shared by the product, product-edit and label tests: the product tab opened from the
 * app's start (log-in, main screen), products made on the backend stand-in through the app's own
 * API, and taps on list rows found by their text.
 */
final class CommodityTestSupport {

    private CommodityTestSupport() {
    }

    /** Logs the boss in through the login screen and answers the main screen. */
    static ActivityController<? extends FragmentActivity> openMain() throws InterruptedException {
        return PurchaseTestSupport.openMain();
    }

    /** The product tab (main menu rb_prod) of the main screen. */
    static CommodityFragment openCommodity(FragmentActivity main) throws InterruptedException {
        return openTab(main, R.id.rb_prod, CommodityFragment.class);
    }

    /** The product list shown under the product tab. */
    static ProductOverviewFragment overview(CommodityFragment screen) throws InterruptedException {
        waitFor("product list", () -> screen.childFragmentManager.findFragmentByTag("ProductOverviewFragment") != null, 5000);
        return (ProductOverviewFragment) screen.childFragmentManager.findFragmentByTag("ProductOverviewFragment");
    }

    /** Builds the activity that the host just started (startActivity or startActivityForResult). */
    static <T extends Activity> ActivityController<T> started(Activity host, Class<T> cls) throws InterruptedException {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertNotNull(cls.getSimpleName(), intent.getComponent());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle(1500);
        return controller;
    }

    /** The codes of the products the list shows. */
    static List<String> codes(ProductOverviewFragment list) {
        List<String> out = new ArrayList<>();
        for (ProductItemBean b : list.productItems) {
            out.add(b.getProductCode());
        }
        return out;
    }

    /** A product on the backend stand-in, in colour 均色 and size 均码 (no stock), with the attributes given. */
    static void addProduct(WholeSaleServiceApi api, String code, String name, long retailPrice, String providerId,
                           List<Map<String, Object>> attrs) {
        SelectStockBean sku = new SelectStockBean();
        sku.setColourId("1");
        sku.setSizeId("2");
        sku.setStock("0");
        List<SelectStockBean> skus = new ArrayList<>();
        skus.add(sku);
        Map<String, Object> p = new HashMap<>();
        p.put("productName", name);
        p.put("productCode", code);
        p.put("retailPrice", retailPrice);
        p.put("entryPrice", retailPrice / 2);
        if (providerId != null) {
            p.put("providerId", providerId);
        }
        if (attrs != null) {
            p.put("toAttrForms", attrs);
        }
        p.put("skuForm", skus);
        p.put("sign", "add-" + code);
        ok(api.prodAdd(json(p)).blockingFirst());
    }

    /** An attribute (type 4 = category) made on the backend stand-in, as the product form sends it. */
    static Map<String, Object> attr(WholeSaleServiceApi api, int type, String name) {
        Map<String, Object> body = new HashMap<>();
        body.put("attrType", type);
        body.put("attrName", name);
        AttrItemEntity attr = ok(api.attrAdd(json(body)).blockingFirst());
        Map<String, Object> form = new HashMap<>();
        form.put("attrId", attr.getAttrId());
        form.put("attrName", name);
        form.put("attrType", type);
        return form;
    }

    /** The product as the server lists it, found by its code. */
    static ProductItemBean product(WholeSaleServiceApi api, String code, String state) {
        Map<String, Object> body = new HashMap<>();
        body.put("currentPage", 1);
        body.put("pageSize", 50);
        body.put("productName", code);
        if (state != null) {
            body.put("state", state);
        }
        ProductEntity list = ok(api.prodList(json(body)).blockingFirst());
        for (ProductItemBean b : list.getRecords()) {
            if (code.equals(b.getProductCode())) {
                return b;
            }
        }
        return null;
    }

    /** The row (a direct child of list) that shows text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (withText(child, text) != null) {
                return child;
            }
        }
        return null;
    }

    /** Waits for the row that shows text, then taps it (or its view with id, when id is not 0). */
    static void clickRow(RecyclerView list, String text, int id) throws InterruptedException {
        waitFor("row " + text, () -> row(list, text) != null, 10000);
        View row = row(list, text);
        click(id == 0 ? row : row.findViewById(id));
    }

    /** The first view under root (root included) that is a TextView showing exactly text. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
