package com.quarotro.wholesale.page.purchase;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.bean.FactoryEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.SelectStockBean;
import com.quarotro.wholesale.bean.UnitBean;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.login.StartTestSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Steps shared by the purchase and supplier screen tests: data made on the backend stand-in through
 * the app's own WholeSaleServiceApi (a client of its own); the log-in through the login screen and
 * the waits that let the main looper run come from StartTestSupport.
 */
public final class PurchaseTestSupport extends StartTestSupport {

    private PurchaseTestSupport() {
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
        tap(view);
    }

    /** Clicks the row's item view, or the view with id inside the row (id 0: the row itself). */
    public static void clickRow(RecyclerView list, int position, int id) throws InterruptedException {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        click(id == 0 ? row : row.findViewById(id));
    }

    /** The position of the product with this code on a product tile grid, or -1. */
    public static int gridRow(List<ProductInfoListBean> grid, String code) {
        if (grid == null) {
            return -1;
        }
        for (int i = 0; i < grid.size(); i++) {
            if (code.equals(grid.get(i).getProductCode())) {
                return i;
            }
        }
        return -1;
    }

    public static void assertToast(String text) {
        assertTrue("no toast " + text + "; last: " + lastToast(), showed(text));
    }
}
