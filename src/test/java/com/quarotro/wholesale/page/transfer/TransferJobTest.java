/*
 * Runs a stock transfer between two shops against the server, first as the main shop's boss and
 * then as the clerk of a new second shop. Setup goes through the API: it creates the shop, the
 * clerk and a product, and buys 5 units so the main shop has stock. The first session picks the
 * target shop, sends 3 units of that product and finds the order on both the server and the sent
 * list. The second session logs in as the clerk, opens the same order and receives it. Stock is
 * read from the server before and after receiving, so the order of the two sessions matters.
 */
package com.quarotro.wholesale.page.transfer;

import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.PASSWORD;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.addProduct;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.assertToast;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.backend;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.click;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.clickRow;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.dialogView;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.find;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.gridRow;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.json;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.lastToast;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.mustLogin;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.ok;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.openMain;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.openTab;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.unique;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.DeploymentDocumentsBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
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
 * Job "transfer": with a second shop, the boss of the main shop sends 3 units of a
 * product to it by three taps on its one-SKU tile (配货: an empty order is refused first with the
 * screen's own message); the order is listed among the 配货单 of both shops, stock stays put until
 * the second shop's clerk opens it and receives it, and then 3 units have moved from the main shop
 * to the second.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class TransferJobTest {

    @Test
    public void sendThreeUnitsToSecondShop_itReceivesThemAndStockMoves() throws Exception {
        WholeSaleServiceApi api = backend();
        String tag = unique();
        Map<String, Object> shop = new HashMap<>();
        shop.put("storeName", "分店" + tag);
        // The store save answers with the new shop's id as text, which is parsed into the merchant
        // id used for every later lookup.
        long secondShop = Long.parseLong(ok(api.storeSave(json(shop)).blockingFirst()));
        String clerk = "136" + tag + "00";
        Map<String, Object> emp = new HashMap<>();
        emp.put("mobile", clerk);
        emp.put("empName", "分店员" + tag);
        emp.put("password", PASSWORD);
        // Tying the clerk to the second shop means logging in as the clerk shows that shop's
        // orders.
        emp.put("merchantId", secondShop);
        ok(api.addStaff(json(emp)).blockingFirst());
        String code = "DB" + tag;
        ProductInfoListBean product = addProduct(api, code, 1200, false);
        // A purchase of 5 units of the product's first SKU gives the main shop stock to send, so
        // after the transfer its count can be checked as 5 − 3 = 2.
        Map<String, Object> line = new HashMap<>();
        line.put("skuId", product.getToPendSkuAttrs().get(0).getSkuId());
        line.put("count", 5);
        List<Map<String, Object>> lines = new ArrayList<>();
        lines.add(line);
        Map<String, Object> purchase = new HashMap<>();
        purchase.put("pendAddForm", new HashMap<>());
        purchase.put("detailAddForm", lines);
        purchase.put("sign", "buy-" + code);
        ok(api.purchaseSave(json(purchase)).blockingFirst());
        // A one-slot array so that the lambdas passed to waitFor can read the main shop's id.
        long[] mainShop = new long[1];
        final String orderNo;
        try (ActivityController<MainActivity> main = openMain()) {
            ProdTransferFragment screen = openTab(main.get(), R.id.rb_transfer, ProdTransferFragment.class);
            // The logged-in shop's merchant id is read from the screen and used later as the
            // source shop for the stock checks.
            mainShop[0] = screen.merchantId;
            // the target shop, from the shop list of the header
            waitFor("shops", () -> shopIndex(screen, secondShop) >= 0, 10000);
            Thread.sleep(600); // BaseFragment.isFastDoubleClick
            // The header tap opens the shop popup, whose RecyclerView is then read from the
            // popup's content view.
            click(screen.getView().findViewById(R.id.lin_transfer));
            RecyclerView shops = screen.shopPopup.getContentView().findViewById(R.id.recycler_view_poup);
            clickRow(shops, shopIndex(screen, secondShop), 0);
            // Tapping the row must set the screen's target to the second shop.
            assertEquals(secondShop, screen.targetMerchantId);

            // the order needs goods
            Thread.sleep(600); // BaseFragment.isFastDoubleClick
            // Nothing has been picked yet, so the submit must be refused with the screen's own
            // message.
            click(screen.tvPurchaseComit);
            assertToast("请录入商品");

            // 配货: this shop sends to the chosen one
            click(screen.checkTransferType);
            assertEquals(1, screen.dispatchType);
            Thread.sleep(600);
            click(screen.linProdImageList);
            // The product grid loads after it is opened, so the test waits until a tile with the
            // product code exists and then reuses that position for the taps.
            waitFor("grid", () -> gridRow(screen.imageProdList, code) >= 0, 10000);
            int p = gridRow(screen.imageProdList, code);
            // Each tap on the tile of a one-SKU product adds one unit, so three taps must show a
            // total of "3".
            clickRow(screen.prodListImage, p, R.id.lin_product_item);
            clickRow(screen.prodListImage, p, R.id.lin_product_item);
            clickRow(screen.prodListImage, p, R.id.lin_product_item);
            assertEquals("3", screen.tvPurchaseNum.getText().toString());
            Thread.sleep(600);
            click(screen.tvPurchaseComit);
            // Success is detected by the screen's last toast, not by any returned value.
            waitFor("saved", () -> lastToast().equals("新增成功"), 10000);
            // Query filtered by the product code, so the tagged code limits the result to this
            // run's single order; its number is kept so the order can be found in both shops.
            DeploymentDocumentsBean saved = ok(api.dispatchList(1, 1, 20, null, null, "0", null, code, null, null).blockingFirst());
            assertEquals(1, saved.getRecords().size());
            orderNo = saved.getRecords().get(0).getDispatchOrderNo();
            assertEquals(3, saved.getRecords().get(0).getDispatchCount());
            // nothing moves before the second shop receives it
            assertEquals(5, stock(api, product, mainShop[0]));

            // listed among this shop's 配货单
            TransferFragment host = find(main.get().getSupportFragmentManager(), TransferFragment.class);
            // Switching the host's tab to the 配货单 list creates the list fragment that is then
            // looked up.
            click(host.rbTransferTo);
            TransferToOrderFragment sent = find(main.get().getSupportFragmentManager(), TransferToOrderFragment.class);
            waitFor("sent order listed", () -> order(sent, orderNo) != null, 10000);
        }

        // The first controller is closed by its try block before the clerk's session opens.
        try (ActivityController<MainActivity> main = mustLogin(clerk, PASSWORD, false)) {
            openTab(main.get(), R.id.rb_transfer, ProdTransferFragment.class);
            TransferFragment host = find(main.get().getSupportFragmentManager(), TransferFragment.class);
            click(host.rbTransferTo);
            TransferToOrderFragment received = find(main.get().getSupportFragmentManager(), TransferToOrderFragment.class);
            waitFor("order listed in the second shop", () -> order(received, orderNo) != null, 10000);
            DeploymentDocumentsBean.RecordsBean row = order(received, orderNo);
            // The row position is the order's index in the fragment's orders, which the list shows
            // in the same order.
            clickRow(received.recyclerView, received.orders.indexOf(row), R.id.lin_product_item);

            TransferOrderDetialFragment[] detail = new TransferOrderDetialFragment[1];
            // The detail fragment is looked up on each poll until it exists and shows its action
            // button; the array keeps the found instance for the steps after.
            waitFor("detail", () -> (detail[0] = find(main.get().getSupportFragmentManager(), TransferOrderDetialFragment.class)) != null
                    && detail[0].tvTransfer.getVisibility() == View.VISIBLE, 10000);
            // For the receiving shop an untreated order offers "接收".
            assertEquals("接收", detail[0].tvTransfer.getText().toString());
            click(detail[0].tvTransfer);
            // Receiving asks for confirmation, and the tap goes to the confirm button of the
            // dialog that opens.
            click(dialogView(main.get()).findViewById(R.id.beta_confirm_button));
            // After receiving, 3 units have moved: the main shop goes from 5 to 2 and the second
            // shop from 0 to 3.
            waitFor("stock moved", () -> stock(api, product, mainShop[0]) == 2 && stock(api, product, secondShop) == 3, 10000);
            // The action button is hidden once the order has been received.
            waitFor("received", () -> detail[0].tvTransfer.getVisibility() == View.GONE, 10000);
        }
    }

    /**
     * Position of the shop with this merchant id in the popup list, or -1 while it is absent.
     */
    private static int shopIndex(ProdTransferFragment screen, long merchantId) {
        for (int i = 0; i < screen.shopList.size(); i++) {
            if (screen.shopList.get(i).getMerchantId() == merchantId) {
                return i;
            }
        }
        return -1;
    }

    /** The listed order with this number (the list shows today's untreated orders). */
    private static DeploymentDocumentsBean.RecordsBean order(TransferToOrderFragment list, String orderNo) {
        // Orders is still null before the list has loaded, which counts as not listed yet.
        if (list.orders == null) {
            return null;
        }
        for (DeploymentDocumentsBean.RecordsBean r : list.orders) {
            if (orderNo.equals(r.getDispatchOrderNo())) {
                return r;
            }
        }
        return null;
    }

    /** The product's stock in a shop, as the stock detail reports it. */
    private static long stock(WholeSaleServiceApi api, ProductInfoListBean product, long shop) {
        // Stock is read with the shop id passed as text, and the subtotal string is parsed as a
        // long.
        return Long.parseLong(ok(api.stockDetail(product.getProductId(), "0", "" + shop).blockingFirst()).getSubtotal());
    }
}
