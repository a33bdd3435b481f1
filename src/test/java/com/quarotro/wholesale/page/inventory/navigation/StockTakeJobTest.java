/*
 * Sets up four single-SKU goods with backend stock 5, 3, 4 and 2, then drives the stocktake
 * sub-tabs. The first test counts three goods into a draft. It then reopens and edits the draft,
 * processes the pending orders, and checks the stock, the 盈亏 order and lines, and the uncounted
 * lists. Last, it voids a second draft. The second test clears a draft row's count and scans the
 * SKU's barcode. count, editCount and typeCount drive the search and key-pad dialog; sub and
 * waitForScreen switch tabs and wait for the page. After each click the test polls the fragments'
 * fields with waitFor.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.KEYS;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.addProduct;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.assertToast;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.backend;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.click;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.clickRow;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.dialogView;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.find;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.item;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.json;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.ok;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.openMain;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.scan;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.openTab;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.row;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.unique;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.StockYkTableDetialEntity;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.inventory.StockNavigationFragment;
import com.quarotro.wholesale.page.main.MainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "stocktake" through the stock tab: three goods with book stock 5, 3 and 4 are
 * counted by search as 4 (short), 5 (over) and 3, the draft is saved, opened from the check-order
 * list, the third recounted as 4 (exact) and saved, then all pending orders are processed. Stock
 * becomes the counts, the 盈亏 table shows 12 → 13 (+1) with the lines, the fourth good shows as
 * not counted, and a second draft is voided.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class StockTakeJobTest {

    @Test
    public void countDraftEditProcess_profitLossUncountedAndVoid() throws Exception {
        // Stock is set through the API before any screen opens, so the book stock the screens load
        // is known: a 5, b 3, c 4, d 2.
        WholeSaleServiceApi api = backend();
        String tag = unique();
        // lower case: the uncounted-goods search box clears text typed with a capital first
        String a = "ka" + tag, b = "kb" + tag, c = "kc" + tag, d = "kd" + tag;
        setStock(api, addProduct(api, a, 1000, false), 5);
        setStock(api, addProduct(api, b, 800, false), 3);
        setStock(api, addProduct(api, c, 500, false), 4);
        setStock(api, addProduct(api, d, 300, false), 2);

        try (ActivityController<MainActivity> main = openMain()) {
            FragmentActivity act = main.get();
            openTab(act, R.id.rb_stock, StockNavigationFragment.class);
            // This NewInventoryFragment instance is used again for the second draft near the end,
            // once its tab is picked again.
            NewInventoryFragment count = sub(act, R.id.rb_new_inventory, NewInventoryFragment.class);

            // the screen's own check: nothing counted yet
            Thread.sleep(600); // BaseFragment.isFastDoubleClick
            click(count.tvSaveAdd);
            assertToast("请先录入盘点信息");

            // Counts against book stock: a 4 (one short), b 5 (two over), c 3 (one short). That
            // gives 3 goods and 4 + 5 + 3 = 12 pieces, as the summary line shows.
            count(act, count, a, 4);
            count(act, count, b, 5);
            count(act, count, c, 3);
            assertEquals("已盘:3款,12件", count.tvStockPdNum.getText().toString());
            // Waits past the same double-click guard before each later click that the guard
            // covers.
            Thread.sleep(600);
            click(count.tvSaveAdd);
            // The page empties its pending list once the save succeeds, which is what the wait
            // detects.
            waitFor("draft saved", () -> count.pendingProds.isEmpty(), 10000);
            assertToast("单据保存成功，已生成未处理盘点单据");

            // the draft heads the check orders; open it and recount c
            StockPdOrderFragment orders = sub(act, R.id.rb_counting_documents, StockPdOrderFragment.class);
            // The newest order is at position 0. Status "0" is an unprocessed draft; later "1"
            // marks processed and "2" voided.
            waitFor("draft listed", () -> orders.records.get(0).getAfterStock() == 12
                    && "0".equals(orders.records.get(0).getCheckStatus()), 10000);
            clickRow(orders.recyclerView, 0, 0);
            InventoryEditFragment edit = waitForScreen(act, InventoryEditFragment.class);
            waitFor("draft loaded", () -> edit.selectedProducts.size() == 3, 10000);
            // c is recounted as 4, its book stock, so the draft total rises by one: 4 + 5 + 4 =
            // 13.
            editCount(act, edit, c, 4);
            Thread.sleep(600);
            click(edit.tvSaveAdd);
            // The edit page is removed from the fragment manager after a successful save; its
            // absence is the signal.
            waitFor("edit saved", () -> find(act.getSupportFragmentManager(), InventoryEditFragment.class) == null, 10000);
            assertToast("编辑盘点成功");
            waitFor("edit listed", () -> orders.records.get(0).getAfterStock() == 13, 10000);
            // The id is kept because processing can reorder the list; order() finds the order
            // again by id instead of position.
            String flowId = orders.records.get(0).getCheckFlowId();

            // process the pending orders
            Thread.sleep(600);
            // Confirming the dialog processes the pending orders. Processing turns each counted
            // value into the new stock, checked next on the backend.
            click(orders.tvStockMake);
            click(dialogView(act).findViewById(R.id.beta_confirm_button));
            waitFor("processed", () -> "1".equals(orders.records.get(order(orders, flowId)).getCheckStatus()), 10000);
            assertToast("盘点处理成功");
            assertEquals(4, stock(api, a));
            assertEquals(5, stock(api, b));
            assertEquals(4, stock(api, c));

            // 盈亏表: the order, then its lines
            StockYkTableFragment table = sub(act, R.id.rb_yk_table, StockYkTableFragment.class);
            // The 盈亏 table is matched on getCheckOrderId against the check order's flow id. Book
            // stock before was 5 + 3 + 4 = 12 and the counts total 13, so the difference is +1.
            waitFor("profit/loss listed", () -> profitLoss(table, flowId) >= 0, 10000);
            int row = profitLoss(table, flowId);
            assertEquals("12", table.recordList.get(row).getBeforeStock());
            assertEquals("13", table.recordList.get(row).getAfterStock());
            assertEquals("1", table.recordList.get(row).getDiffStock());
            // Opening the row loads its lines into detailList, which stays null until then.
            clickRow(table.recyclerView, row, 0);
            waitFor("lines", () -> table.detailList != null && table.detailList.size() == 3, 10000);
            // a: counted 4 against 5 gives -1. The raw amount is -1 × 1000 = -1000 in the price
            // unit its product was created with.
            assertEquals("-1", line(table.detailList, a).getDiffStock());
            assertEquals("-1000", line(table.detailList, a).getDiffAmount());
            assertEquals("2", line(table.detailList, b).getDiffStock());
            // 盈亏金额 in yuan: +2 at 8.00
            assertEquals(table.detailList.indexOf(line(table.detailList, b)), row(table.detailRecyclerView, R.id.tv_amount, "16.00"));
            assertEquals("0", line(table.detailList, c).getDiffStock());
            // Cancelling closes the detail dialog before the next tab is picked.
            click(dialogView(act).findViewById(R.id.beta_cancel_button));

            // goods not counted today: d, not a
            UnsoldGoodsFragment unsold = sub(act, R.id.rb_unsold_goods, UnsoldGoodsFragment.class);
            // d was never counted, so it is listed alone. a was counted in the processed order, so
            // its search finds nothing.
            uncounted(unsold, d, true);
            uncounted(unsold, a, false);
            // and per SKU, searched by the typed code
            UnsoldGoodsSKUFragment skus = sub(act, R.id.rb_unsold_goods_sku, UnsoldGoodsSKUFragment.class);
            skus.etProduct.setText(d);
            Thread.sleep(600);
            click(skus.tvQuery);
            waitFor("uncounted SKU " + d, () -> skus.skuRecords.size() == 1 && d.equals(skus.skuRecords.get(0).getProductCode()), 10000);
            // a search that finds no uncounted SKU (a was counted) counts no goods
            skus.etProduct.setText(a);
            Thread.sleep(600);
            click(skus.tvQuery);
            waitFor("no uncounted SKU " + a, () -> skus.skuRecords.isEmpty()
                    && skus.tvTips.getText().toString().startsWith("共0款"), 10000);

            // a second draft (d), voided from its order
            sub(act, R.id.rb_new_inventory, NewInventoryFragment.class);
            // d is counted as 2, its book stock, so the second draft totals 2.
            count(act, count, d, 2);
            Thread.sleep(600);
            click(count.tvSaveAdd);
            waitFor("second draft saved", () -> count.pendingProds.isEmpty(), 10000);
            sub(act, R.id.rb_counting_documents, StockPdOrderFragment.class);
            waitFor("second draft listed", () -> orders.records.get(0).getAfterStock() == 2
                    && "0".equals(orders.records.get(0).getCheckStatus()), 10000);
            clickRow(orders.recyclerView, 0, 0);
            InventoryEditFragment voided = waitForScreen(act, InventoryEditFragment.class);
            waitFor("second draft loaded", () -> voided.selectedProducts.size() == 1, 10000);
            Thread.sleep(600);
            // Voiding goes through the edit page's void button and a confirm dialog. The order
            // then gets status "2".
            click(voided.tvCancleRemove);
            click(dialogView(act).findViewById(R.id.beta_confirm_button));
            waitFor("voided", () -> "2".equals(orders.records.get(0).getCheckStatus()), 10000);
            assertToast("作废成功");
        }
        // Checked after the main screen closes: the voided draft left d's stock at 2.
        assertEquals(2, stock(api, d));
    }

    @Test
    public void scanOfAListedGoodWhoseCountWasClearedCountsIt() throws Exception {
        WholeSaleServiceApi api = backend();
        String a = "ke" + unique();
        ProductInfoListBean product = addProduct(api, a, 1000, false);
        setStock(api, product, 5);
        // The barcode of the product's first SKU, read from its detail, is what the scanner later
        // delivers.
        String barcode = ok(api.productDetail(Integer.parseInt(product.getProductId())).blockingFirst()).getSkuForm().get(0).getBarcode();

        try (ActivityController<MainActivity> main = openMain()) {
            FragmentActivity act = main.get();
            openTab(act, R.id.rb_stock, StockNavigationFragment.class);
            NewInventoryFragment count = sub(act, R.id.rb_new_inventory, NewInventoryFragment.class);
            count(act, count, a, 4);
            Thread.sleep(600); // BaseFragment.isFastDoubleClick
            click(count.tvSaveAdd);
            waitFor("draft saved", () -> count.pendingProds.isEmpty(), 10000);
            StockPdOrderFragment orders = sub(act, R.id.rb_counting_documents, StockPdOrderFragment.class);
            waitFor("draft listed", () -> orders.records.get(0).getAfterStock() == 4
                    && "0".equals(orders.records.get(0).getCheckStatus()), 10000);
            clickRow(orders.recyclerView, 0, 0);
            InventoryEditFragment edit = waitForScreen(act, InventoryEditFragment.class);
            waitFor("draft loaded", () -> edit.selectedProducts.size() == 1, 10000);

            // the count is cleared on its row, then the SKU's barcode is scanned
            EditText counted = (EditText) item(edit.prodList, 0, R.id.tv_stock_pd);
            counted.requestFocus();
            counted.setText("");
            assertEquals("", edit.selectedProducts.get(0).getToPendSkuAttrs().get(0).getStock());
            // Scanning a good already in the draft must count it again from the cleared value to
            // 1, without adding a second SKU line.
            scan(act, barcode);
            waitFor(a + " counted 1", () -> listed(edit.selectedProducts, a, 1), 10000);
            assertEquals(1, edit.selectedProducts.get(0).getToPendSkuAttrs().size());
        }
    }

    /** Searches code on the count page, picks it and types n into its only cell of the count dialog. */
    private static void count(FragmentActivity act, NewInventoryFragment screen, String code, int n) throws InterruptedException {
        // The wait requires the first result to be this code and the adapter to hold exactly one
        // row, so the click below picks this good and no other.
        screen.etProd.setText(code);
        waitFor(code + " found", () -> code.equals(screen.stockProdList.get(0).getProductCode())
                && screen.mRvStockdeSearch.getAdapter().getItemCount() == 1, 10000);
        clickRow(screen.mRvStockdeSearch, 0, R.id.lin_product_item);
        // The check reads the dialog's backing model, so it confirms the typed digit reached the
        // data and not only the key pad.
        typeCount(dialogView(act), () -> ("" + n).equals(screen.stockAttrs.get(0).getListRow().get(0).getStock()), n);
        waitFor(code + " listed", () -> listed(screen.pendingProds, code, n), 5000);
    }

    /** The same on the edit page of a saved draft. */
    private static void editCount(FragmentActivity act, InventoryEditFragment screen, String code, int n) throws InterruptedException {
        screen.etProd.setText(code);
        waitFor(code + " found", () -> code.equals(screen.searchProdResults.get(0).getProductCode())
                && screen.searchProdList.getAdapter().getItemCount() == 1, 10000);
        clickRow(screen.searchProdList, 0, R.id.lin_product_item);
        // Same steps as count, but on the edit page's own search list and selected products.
        typeCount(dialogView(act), () -> ("" + n).equals(screen.stockAttrs.get(0).getListRow().get(0).getStock()), n);
        waitFor(code + " recounted", () -> listed(screen.selectedProducts, code, n), 5000);
    }

    /** Taps the dialog's only cell, clears it and types the digit n on the key pad, then confirms. */
    private static void typeCount(View dialog, BooleanSupplier typed, int n) throws InterruptedException {
        // The dialog nests a size grid inside each colour row. Both levels are polled until bound,
        // because holders are null before layout.
        RecyclerView rows = dialog.findViewById(R.id.list_sale_sku);
        waitFor("colour row", () -> rows.findViewHolderForAdapterPosition(0) != null, 5000);
        RecyclerView cells = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view);
        waitFor("size cell", () -> cells.findViewHolderForAdapterPosition(0) != null, 5000);
        click(cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_prod_size));
        // The cell is cleared before typing, so it ends up holding just the digit n. n indexes
        // KEYS and so must be a valid index into it.
        click(dialog.findViewById(R.id.btn_clean));
        click(dialog.findViewById(KEYS[n]));
        assertTrue("typed " + n, typed.getAsBoolean());
        click(dialog.findViewById(R.id.beta_confirm_button));
    }

    /**
     * Only the first product with this code is checked, and only its first SKU's stock. That fits
     * the single-SKU goods made here; a code that matches no product answers false.
     */
    private static boolean listed(List<ProductInfoListBean> products, String code, int n) {
        for (ProductInfoListBean p : products) {
            if (code.equals(p.getProductCode())) {
                return ("" + n).equals(p.getToPendSkuAttrs().get(0).getStock());
            }
        }
        return false;
    }

    /** Types code into the uncounted-goods search, queries and waits for the list: the good, or nothing. */
    private static void uncounted(UnsoldGoodsFragment screen, String code, boolean listed) throws InterruptedException {
        screen.etProduct.setText(code);
        Thread.sleep(600); // BaseFragment.isFastDoubleClick
        click(screen.tvQuery);
        // When listed, exactly one record must carry the code. Otherwise the list must be empty
        // and its no-record view shown.
        waitFor((listed ? "" : "no ") + "uncounted " + code, () -> listed
                ? screen.records.size() == 1 && code.equals(screen.records.get(0).getProductCode())
                : screen.records.isEmpty() && screen.notAnyRecord.getVisibility() == View.VISIBLE, 10000);
    }

    /**
     * Fails the test with the code in the message when no line matches, instead of returning null.
     */
    private static StockYkTableDetialEntity.RecordsBean line(List<StockYkTableDetialEntity.RecordsBean> lines, String code) {
        for (StockYkTableDetialEntity.RecordsBean l : lines) {
            if (code.equals(l.getProductCode())) {
                return l;
            }
        }
        throw new AssertionError("no line " + code);
    }

    /** Position of the check order in the order list, -1 when not listed. */
    private static int order(StockPdOrderFragment screen, String flowId) {
        // A linear search by flow id, used after processing because the processed order's position
        // is not fixed.
        for (int i = 0; i < screen.records.size(); i++) {
            if (flowId.equals(screen.records.get(i).getCheckFlowId())) {
                return i;
            }
        }
        return -1;
    }

    /** Position of the check order in the 盈亏 table, -1 when not listed. */
    private static int profitLoss(StockYkTableFragment screen, String flowId) {
        // The same search over the 盈亏 table, which names the order by getCheckOrderId.
        for (int i = 0; i < screen.recordList.size(); i++) {
            if (flowId.equals(screen.recordList.get(i).getCheckOrderId())) {
                return i;
            }
        }
        return -1;
    }

    /** Picks the stock screen's sub-tab and answers its page. */
    private static <T extends Fragment> T sub(FragmentActivity act, int tabId, Class<T> cls) throws InterruptedException {
        // The tabs are views of the activity, so the click goes through the activity rather than
        // the fragment.
        click(act.findViewById(tabId));
        return waitForScreen(act, cls);
    }

    /**
     * Waits until the fragment exists and is visible, so a page left hidden by another tab does
     * not count. It then looks the fragment up again, because the lambda cannot hand its result
     * back.
     */
    private static <T extends Fragment> T waitForScreen(FragmentActivity act, Class<T> cls) throws InterruptedException {
        waitFor(cls.getSimpleName(), () -> {
            T f = find(act.getSupportFragmentManager(), cls);
            return f != null && f.isVisible();
        }, 5000);
        return find(act.getSupportFragmentManager(), cls);
    }

    /** Sets the stock of the product's only SKU in the boss's shop on the backend stand-in. */
    private static void setStock(WholeSaleServiceApi api, ProductInfoListBean product, long n) {
        // Sets an absolute stock, not a change, on the first SKU only; ok stops the test if the
        // update fails.
        Map<String, Object> body = new HashMap<>();
        body.put("skuId", product.getToPendSkuAttrs().get(0).getSkuId());
        body.put("stock", n);
        ok(api.updateStock(json(body)).blockingFirst());
    }

    /** The server's stock of the product's only SKU. */
    private static long stock(WholeSaleServiceApi api, String code) {
        // The search may return more than the exact code, so results are filtered to an exact
        // match; the last exact match wins. The stock of its first SKU is parsed from text to a
        // long.
        String productId = null;
        for (ProductInfoListBean p : ok(api.findProduct(false, code).blockingFirst())) {
            if (code.equals(p.getProductCode())) {
                productId = p.getProductId();
            }
        }
        return Long.parseLong(ok(api.stockDetail(productId, "0", null).blockingFirst()).getSkuListVOS().get(0).getCount());
    }
}
