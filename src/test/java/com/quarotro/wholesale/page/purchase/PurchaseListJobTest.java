/*
 * Drives the purchase tab's order list, line list and order detail against the backend reached
 * through WholeSaleServiceApi, and checks both what the screens show and what the server holds.
 * Two orders for one product are saved straight through the API, one for each supplier, so the
 * supplier filter has an order to leave out. The same PurchcseOrderFragment reference is used
 * again after switching tabs back and forth. Opening, printing and deleting run in that order
 * because deleting closes the detail screen. Stock and the voided order are read from the server
 * after the activity is closed.
 */
package com.quarotro.wholesale.page.purchase;

import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.addProduct;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.addSupplier;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.assertToast;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.backend;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.click;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.clickRow;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.dialogView;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.find;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.idle;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.json;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.ok;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.openMain;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.openTab;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.stock;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.unique;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.PurchaseOrderDetialEntity;
import com.quarotro.wholesale.bean.PurchaseOrderEntity;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "purchase-list" through the purchase tab's order and line lists: two orders
 * of two suppliers are saved on the server; the order list filtered by one supplier shows its
 * order with the totals, the line list shows its lines, the order opens with its lines, is
 * reprinted (shared printing, no printer here) and deleted, which takes the stock back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class PurchaseListJobTest {

    @Test
    public void listFilterOpenPrintDelete() throws Exception {
        WholeSaleServiceApi api = backend();
        // The tag goes into every name and code, so the exact-name and exact-code lookups find
        // only this run's records.
        String tag = unique();
        FactoryBean mine = addSupplier(api, "丁厂" + tag);
        FactoryBean other = addSupplier(api, "戊厂" + tag);
        ProductInfoListBean product = addProduct(api, "PL" + tag, 1000, true);    // 10.00 a piece
        // The first supplier gets 4 red and 1 均色 (5 pieces, 5 × 1000 = 5000 fen); the other
        // supplier gets 2 and 2, so red totals 4 + 2 = 6.
        save(api, mine, product, 4, 1);
        save(api, other, product, 2, 2);
        assertEquals(6, stock(api, "PL" + tag, "红色"));

        try (ActivityController<MainActivity> main = openMain()) {
            PurchaseFragment host = openTab(main.get(), R.id.rb_purchase, PurchaseFragment.class);
            click(host.rbPurchaseOrder);
            PurchcseOrderFragment orders = find(main.get().getSupportFragmentManager(), PurchcseOrderFragment.class);

            // the order list, filtered by supplier
            orders.etFactory.setText(mine.getProviderName());
            // Typing the name starts a supplier search; row 0 is picked only once the popup shows
            // exactly one match.
            waitFor("supplier found", () -> orders.factories != null && orders.factories.size() == 1
                    && orders.factoryPopup.isShowing(), 10000);
            clickRow(orders.factoryRecyclerView, 0, R.id.lin_product_item);
            Thread.sleep(600); // BaseFragment.isFastDoubleClick
            // Search is tapped only after the supplier row is picked, so the list is filtered by
            // that supplier.
            click(orders.tvSearch);
            waitFor("one order", () -> orders.purchaseOrders.size() == 1
                    && mine.getProviderName().equals(orders.purchaseOrders.get(0).getProviderName()), 10000);
            // The totals cover the first supplier's order alone: one order, 4 + 1 = 5 pieces, and
            // 5000 fen shown as 50.00. The other order's 4 pieces are filtered out.
            assertEquals("1单", orders.tvPurTotal.getText().toString());
            assertEquals("5", orders.tvPurNum.getText().toString());
            assertEquals("50.00", orders.tvPurJine.getText().toString());

            // the line list of the same supplier: the order's two lines
            click(host.rbPurchaseOrderDetial);
            // The line list has its own supplier box and popup, so the filter is set again here.
            PurchaseDetialListFragment lines = find(main.get().getSupportFragmentManager(), PurchaseDetialListFragment.class);
            lines.etMember.setText(mine.getProviderName());
            waitFor("supplier found in lines", () -> lines.factoryList != null && lines.factoryList.size() == 1
                    && lines.factoryPopup.isShowing(), 10000);
            clickRow(lines.factoryRecycler, 0, R.id.lin_product_item);
            Thread.sleep(600);
            click(lines.tvSearch);
            // Each SKU of the order is its own line, which gives two records: red 4 and 均色 1.
            waitFor("two lines", () -> lines.records != null && lines.records.size() == 2
                    && lines.records.get(0).getProviderName().equals(mine.getProviderName()), 10000);
            // The counts of both lines must add up to the order's 5 pieces.
            int pieces = 0;
            for (PurchaseOrderDetialEntity.RecordsBean r : lines.records) {
                pieces += r.getCount();
            }
            assertEquals(5, pieces);

            // open the order
            click(host.rbPurchaseOrder);
            // The supplier filter is still set, so row 0 is the first supplier's order.
            clickRow(orders.recyclerView, 0, R.id.lin_product_item);
            // The detail fragment appears later. Waiting for one entry in productList ensures its
            // lines have loaded before the header texts are read.
            waitFor("order opened", () -> find(main.get().getSupportFragmentManager(), PurchaseOrderDetialFragment.class) != null
                    && find(main.get().getSupportFragmentManager(), PurchaseOrderDetialFragment.class).productList.size() == 1, 10000);
            PurchaseOrderDetialFragment detail = find(main.get().getSupportFragmentManager(), PurchaseOrderDetialFragment.class);
            assertEquals(mine.getProviderName(), detail.etFactorys.getText().toString());
            assertEquals("数量:5", detail.tvPurchaseNum.getText().toString());
            assertEquals("金额:50.00", detail.tvPurchaseMoney.getText().toString());

            // reprint: no ticket printer here, so it goes to shared (cloud) printing
            Thread.sleep(600);
            // With no ticket printer connected, printing goes to shared printing and also toasts
            // that a printer must be connected; both messages are checked.
            click(detail.tvPrint);
            waitFor("shared printing", () -> PurchaseTestSupport.showed("正在进行共享打印"), 10000);
            assertToast("请先连接小票打印机");

            // delete after the confirmation
            Thread.sleep(600);
            click(detail.tvPurchaseRemove);
            // The order is deleted only through the confirm button of the dialog that opens.
            click(dialogView(main.get()).findViewById(R.id.beta_confirm_button));
            waitFor("detail closed", () -> find(main.get().getSupportFragmentManager(), PurchaseOrderDetialFragment.class) == null, 10000);
            // Either the list empties or it is no longer on screen; both count as the order having
            // left the visible list.
            waitFor("order gone from the list", () -> orders.purchaseOrders.isEmpty() || !orders.recyclerView.isShown(), 10000);
            idle(300);
        }
        // Deleting the first supplier's order takes its quantities back: red 6 − 4 = 2, 均色 1 + 2 −
        // 1 = 2.
        assertEquals(2, stock(api, "PL" + tag, "红色"));
        assertEquals(2, stock(api, "PL" + tag, "均色"));
        // the deleted order is kept as voided (已作废: closing "1")
        PurchaseOrderEntity voided = ok(api.purchaseOrderList(1, 20, mine.getProviderId(), "", "1", null, null, null,
                null, null, null).blockingFirst());
        // Asked for closing "1", the server still lists exactly one order for the first supplier.
        assertEquals(1, voided.getRecords().size());
        // A waste value of "1" marks that order as voided, not removed.
        assertEquals("1", voided.getRecords().get(0).getWaste());
    }

    /** A purchase order of the product (red, 均色 quantities) saved on the server as the purchase screen sends it. */
    private static void save(WholeSaleServiceApi api, FactoryBean supplier, ProductInfoListBean product, int red, int plain) {
        // One line per SKU of the product, in the shape the purchase screen sends.
        List<Map<String, Object>> lines = new ArrayList<>();
        for (ProductInfoListBean.ToPendSkuAttrsBean sku : product.getToPendSkuAttrs()) {
            Map<String, Object> line = new HashMap<>();
            line.put("skuId", sku.getSkuId());
            line.put("productId", product.getProductId());
            // SKUs whose colour name starts with 红色 get the red count and every other SKU gets the
            // plain count, sent as strings.
            line.put("count", "" + (sku.getColourName().startsWith("红色") ? red : plain));
            // The line price is the product's entry price as read back, in fen.
            line.put("price", product.getEntryPrice());
            lines.add(line);
        }
        // The amount in fen is pieces × entry price, e.g. (4 + 1) × 1000 = 5000. The int sum is
        // widened to long before the multiply.
        long amount = (red + plain) * Long.parseLong(product.getEntryPrice());
        Map<String, Object> head = new HashMap<>();
        head.put("providerId", supplier.getProviderId());
        head.put("providerName", supplier.getProviderName());
        // Should and actual price are equal, and a single payment below covers the whole amount.
        head.put("shouldPrice", "" + amount);
        head.put("actualPrice", "" + amount);
        Map<String, Object> pay = new HashMap<>();
        pay.put("payType", "1");
        pay.put("payPrice", "" + amount);
        List<Map<String, Object>> pays = new ArrayList<>();
        pays.add(pay);
        Map<String, Object> body = new HashMap<>();
        body.put("pendAddForm", head);
        body.put("detailAddForm", lines);
        body.put("payAddForm", pays);
        // The sign joins the provider id and System.nanoTime(), so each call sends a different
        // value.
        body.put("sign", supplier.getProviderId() + "-" + System.nanoTime());
        ok(api.purchaseSave(json(body)).blockingFirst());
    }
}
