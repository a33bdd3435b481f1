/*
 * Sets up a product on the backend, then follows it through the stock screens. It sets a lower
 * stock limit of 10 and buys 5 of the red SKU and 3 of the other, 8 in all. The stock tab must
 * list it with 8. Its detail must show the per-SKU counts and enforce the limit rule, and its flow
 * must list both purchase lines. The shelf switch must take it off sale, and its warning-list row
 * must appear. Each activity started by a click is rebuilt from the intent Robolectric recorded.
 * The backend is polled with waitFor, because every load is asynchronous.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.addProduct;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.assertToast;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.backend;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.click;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.clickRow;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.idle;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.json;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.ok;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.openMain;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.openTab;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.showed;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.unique;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.StockDetialEntity;
import com.quarotro.wholesale.bean.StockListEntity;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.inventory.StockDetailsActivity;
import com.quarotro.wholesale.page.inventory.StockFlowActivity;
import com.quarotro.wholesale.page.inventory.StockWarningActivity;
import com.quarotro.wholesale.page.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "stock" from the stock tab: a product bought in (5 red, 3 plain, warning
 * level 10) is listed with 8 pieces, opens to its stock per colour and size, its stock flow lists
 * both purchase movements, it shows among the stock warnings, and the detail's shelf switch takes it
 * off the shelf. The detail's own check on the limits (upper must exceed lower) shows its message;
 * a valid limit is kept for its SKU.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class StockJobTest {

    @Test
    public void purchasedProductShowsStockDetailFlowAndWarning() throws Exception {
        // All setup goes straight through the service API, so the screens only ever read state
        // that already exists on the backend.
        WholeSaleServiceApi api = backend();
        // Every list lookup below matches on this code, so the unique suffix keeps rows from other
        // runs out of the matches.
        String code = "KC" + unique();
        ProductInfoListBean product = addProduct(api, code, 1500, true);
        // Batch limit update for this one product: lower limit 10 on its SKUs. Later the unedited
        // SKU must read back stockDown "10" and stockUp "0".
        Map<String, Object> limits = new HashMap<>();
        limits.put("ids", Arrays.asList(product.getProductId()));
        limits.put("stockDown", 10);
        ok(api.batchStock(json(limits)).blockingFirst());
        List<Map<String, Object>> lines = new ArrayList<>();
        // One purchase line per SKU, priced 1500. The SKU whose colour starts with 红色 gets 5 and
        // the other gets 3. Those two numbers reappear in the stock count (8), the detail rows and
        // the flow rows.
        for (ProductInfoListBean.ToPendSkuAttrsBean sku : product.getToPendSkuAttrs()) {
            Map<String, Object> line = new HashMap<>();
            line.put("skuId", sku.getSkuId());
            line.put("count", sku.getColourName().startsWith("红色") ? 5 : 3);
            line.put("price", 1500);
            lines.add(line);
        }
        Map<String, Object> purchase = new HashMap<>();
        purchase.put("pendAddForm", new HashMap<>());
        purchase.put("detailAddForm", lines);
        purchase.put("sign", "buy-" + code);
        // ok unwraps the response of the blocking call, so a failed save stops the test before any
        // screen opens.
        ok(api.purchaseSave(json(purchase)).blockingFirst());

        try (ActivityController<MainActivity> main = openMain()) {
            ProdStockFragment screen = openTab(main.get(), R.id.rb_stock, ProdStockFragment.class);
            // The list loads in the background; row returns -1 until a record with this code
            // arrives, and it is polled for up to 15 s.
            waitFor("listed", () -> row(screen, code) >= 0, 15000);
            int position = row(screen, code);
            // 5 + 3 purchased pieces, read from the fragment's data before checking the drawn row.
            assertEquals("8", screen.stockRecords.get(position).getStockCount());
            // findViewHolderForAdapterPosition answers null for a row that is not laid out, so the
            // row is scrolled into view and given time to bind first.
            screen.rvStockList.scrollToPosition(position);
            idle(300);
            View shown = screen.rvStockList.findViewHolderForAdapterPosition(position).itemView;
            assertEquals(code, text(shown, R.id.tv_product_code));
            assertEquals("8", text(shown, R.id.tv_stock_count));

            // the row opens the stock detail: per colour and size
            clickRow(screen.rvStockList, position, 0);
            // startedActivity also removes the intent from the recorded queue, so the next call
            // sees only what is started afterwards.
            Intent detailIntent = startedActivity(main.get());
            assertEquals(StockDetailsActivity.class.getName(), detailIntent.getComponent().getClassName());
            try (ActivityController<StockDetailsActivity> detail = Robolectric.buildActivity(StockDetailsActivity.class, detailIntent).setup()) {
                Activity d = detail.get();
                RecyclerView skus = d.findViewById(R.id.recyclerView);
                // Exactly two rows are expected, one per SKU, because this product was bought in
                // those two SKUs.
                waitFor("sku rows", () -> skus.getAdapter().getItemCount() == 2, 10000);
                idle(300);
                Map<String, String> byColour = new HashMap<>();
                // The rows are keyed by colour name because their order is not asserted. The red
                // SKU's name is 红色 followed by the code; the other is 均色.
                for (int i = 0; i < 2; i++) {
                    View r = skus.findViewHolderForAdapterPosition(i).itemView;
                    byColour.put(text(r, R.id.tv_color_name), ((EditText) r.findViewById(R.id.et_stock)).getText().toString());
                }
                assertEquals("5", byColour.get("红色" + code));
                assertEquals("3", byColour.get("均色"));

                // the limits check: an upper limit not above the lower one is refused
                View first = skus.findViewHolderForAdapterPosition(0).itemView;
                // iv_edit enables the row's limit fields. Upper 5 with lower 5 is equal, not
                // greater, so the screen refuses the save with the toast asserted next.
                click(first.findViewById(R.id.iv_edit));
                ((EditText) first.findViewById(R.id.et_stock_up)).setText("5");
                ((EditText) first.findViewById(R.id.et_stock_down)).setText("5");
                click(first.findViewById(R.id.tv_preservation));
                assertToast("库存上限必须大于库存下限。");

                // a valid upper limit is kept for that SKU alone and shown again after the reload
                String edited = text(first, R.id.tv_color_name);
                ((EditText) first.findViewById(R.id.et_stock_up)).setText("4");
                ((EditText) first.findViewById(R.id.et_stock_down)).setText("");
                click(first.findViewById(R.id.tv_preservation));
                waitFor("saved", () -> showed("修改成功"), 10000);
                // The save reloads the list, so row 0's holder can be null for a while; the wait
                // checks for it before reading the field.
                waitFor("limit shown", () -> skus.findViewHolderForAdapterPosition(0) != null
                        && "4".equals(text(skus.findViewHolderForAdapterPosition(0).itemView, R.id.et_stock_up)), 10000);
                // Per SKU on the backend: the edited one has 4 and "null". The other keeps upper
                // "0" and lower "10" from the batch update, showing that the edit touched one SKU
                // only.
                for (StockDetialEntity.SkuListVOSBean sku : ok(api.stockDetail(product.getProductId(), "0", null).blockingFirst()).getSkuListVOS()) {
                    boolean mine = edited.equals(sku.getColourName());
                    assertEquals(sku.getColourName(), mine ? "4" : "0", sku.getStockUp());
                    assertEquals(sku.getColourName(), mine ? "null" : "10", sku.getStockDown());
                }

                // its stock flow: both purchase movements
                click(d.findViewById(R.id.tv_stock_flow));
                Intent flowIntent = startedActivity(d);
                try (ActivityController<StockFlowActivity> flow = Robolectric.buildActivity(StockFlowActivity.class, flowIntent).setup()) {
                    RecyclerView rows = flow.get().findViewById(R.id.recyclerView);
                    // At least two flow rows: the two purchase lines. The first two rows must both
                    // be purchase-in entries for this product.
                    waitFor("flow rows", () -> rows.getAdapter().getItemCount() >= 2, 10000);
                    idle(300);
                    List<String> counts = new ArrayList<>();
                    for (int i = 0; i < 2; i++) {
                        View r = rows.findViewHolderForAdapterPosition(i).itemView;
                        assertTrue(text(r, R.id.tv_type), text(r, R.id.tv_type).contains("采购入库"));
                        assertTrue(text(r, R.id.tv_name), text(r, R.id.tv_name).startsWith(code));
                        // Counts are shown signed, such as "+5", so the sign is stripped. The two
                        // values may come in either order, hence the contains checks.
                        counts.add(text(r, R.id.tv_sales_count).replace("+", ""));
                    }
                    assertTrue(counts.toString(), counts.contains("5") && counts.contains("3"));
                }

                // shelf off from the detail
                CheckBox onSale = d.findViewById(R.id.cb_onsales);
                // Purchasing left the product on sale; one click on the switch must drive the
                // backend's onsales value to 0.
                assertTrue("on the shelf after purchase", onSale.isChecked());
                click(onSale);
                waitFor("off the shelf", () -> ok(api.stockDetail(product.getProductId(), "0", null).blockingFirst()).getOnsales() == 0, 10000);
            }

            // 8 pieces is below its warning level of 10: it is among the warnings
            click(screen.tvAlertList);
            Intent warnIntent = startedActivity(main.get());
            try (ActivityController<StockWarningActivity> warn = Robolectric.buildActivity(StockWarningActivity.class, warnIntent).setup()) {
                RecyclerView rows = warn.get().findViewById(R.id.rv_early_warning);
                waitFor("warned", () -> warned(rows, code), 10000);
            }
        }
    }

    /**
     * Linear search of the fragment's loaded records by exact product code; answers -1 when the
     * code is not listed yet.
     */
    private static int row(ProdStockFragment screen, String code) {
        for (int i = 0; i < screen.stockRecords.size(); i++) {
            StockListEntity.RecordsBean r = screen.stockRecords.get(i);
            if (code.equals(r.getProductCode())) {
                return i;
            }
        }
        return -1;
    }

    /** Whether a product row of the warning list names the product ("code,name"). */
    private static boolean warned(RecyclerView rows, String code) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            TextView name = row == null ? null : row.itemView.findViewById(R.id.tv_name);
            if (name != null && name.getText().toString().startsWith(code + ",")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads a TextView child as a string; EditText extends TextView, so it also serves the limit
     * and stock fields.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The one-element array carries the intent out of the lambda, which may only capture
     * effectively final locals. getNextStartedActivity is polled for up to 5 s.
     */
    private static Intent startedActivity(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor("an activity started", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 5000);
        assertNotNull(next[0]);
        return next[0];
    }
}
