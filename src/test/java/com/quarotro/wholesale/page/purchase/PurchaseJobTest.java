package com.quarotro.wholesale.page.purchase;

import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.KEYS;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.addProduct;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.addSupplier;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.assertToast;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.backend;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.click;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.clickRow;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.dialogView;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.gridRow;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.idle;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.ok;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.openMain;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.openTab;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.stock;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.unique;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.bean.PurchaseOrderEntity;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "purchase" through the purchase tab: after the screen's own empty-order
 * check, a supplier is picked, a two-colour product is entered per colour in the entry dialog and a
 * one-SKU product is added from the search and another by three taps on its tile in the image grid,
 * WeChat is picked as pay type and the order is saved.
 * The server's stock must rise by the quantities and the order must carry supplier, count and pay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class PurchaseJobTest {

    @Test
    public void pickSupplierEnterTwoProducts_saveRaisesStock() throws Exception {
        WholeSaleServiceApi api = backend();
        String tag = unique();
        FactoryBean supplier = addSupplier(api, "丙厂" + tag);
        addProduct(api, "PA" + tag, 2000, true);    // 20.00 a piece, 红色 and 均色
        addProduct(api, "PB" + tag, 500, false);    // 5.00 a piece, one SKU
        addProduct(api, "PC" + tag, 1280, false);   // 12.80 a piece, one SKU, tapped on the grid

        try (ActivityController<MainActivity> main = openMain()) {
            ProdPurchcseFragment screen = openTab(main.get(), R.id.rb_purchase, ProdPurchcseFragment.class);

            // the screen's own check: nothing entered yet
            Thread.sleep(600); // BaseFragment.isFastDoubleClick
            click(screen.tvPurchaseComit);
            assertToast("请先录入入库信息");

            // supplier from the name search
            screen.etFactory.setText(supplier.getProviderName());
            waitFor("supplier found", () -> screen.rvFactory.getAdapter().getItemCount() == 1, 10000);
            clickRow(screen.rvFactory, 0, R.id.lin_product_item);
            assertEquals(supplier.getProviderId(), screen.factoryId);

            // product A: the entry dialog, 3 × 红色 and 2 × 均色
            pickProduct(screen, "PA" + tag);
            View dialog = dialogView(main.get());
            typeInCell(dialog, screen, "红色", 3);
            typeInCell(dialog, screen, "均色", 2);
            click(dialog.findViewById(R.id.beta_confirm_button));
            waitFor("A listed", () -> screen.purchaseList.size() == 1, 5000);

            // product B has one SKU: added with quantity 1, no dialog
            pickProduct(screen, "PB" + tag);
            waitFor("B listed", () -> screen.purchaseList.size() == 2, 5000);
            assertEquals("总数量  6", screen.tvPurchaseNum.getText().toString());
            assertEquals("总金额  105.00", screen.tvPurchaseMoney.getText().toString());

            // product C: three taps on its one-SKU tile in the image grid put 3 on the order
            click(screen.linProdImageList);
            waitFor("C on the grid", () -> gridRow(screen.prodImageList, "PC" + tag) >= 0, 10000);
            for (int i = 0; i < 3; i++) {
                clickRow(screen.prodListImage, gridRow(screen.prodImageList, "PC" + tag), R.id.lin_product_item);
                idle(500);
            }
            assertEquals("总数量  9", screen.tvPurchaseNum.getText().toString());
            assertEquals("总金额  143.40", screen.tvPurchaseMoney.getText().toString());

            click(screen.rbPayWechart);
            Thread.sleep(600);
            click(screen.tvPurchaseComit);
            waitFor("saved", () -> screen.purchaseList.isEmpty(), 10000);
            assertToast("结账成功");
        }

        assertEquals(3, stock(api, "PA" + tag, "红色"));
        assertEquals(2, stock(api, "PA" + tag, "均色"));
        assertEquals(1, stock(api, "PB" + tag, "均色"));
        assertEquals(3, stock(api, "PC" + tag, "均色"));
        PurchaseOrderEntity orders = ok(api.purchaseOrderList(1, 20, supplier.getProviderId(), null, null, null,
                null, null, null, null, null).blockingFirst());
        assertEquals(1, orders.getRecords().size());
        PurchaseOrderEntity.RecordsBean order = orders.getRecords().get(0);
        assertEquals(supplier.getProviderName(), order.getProviderName());
        assertEquals("9", order.getCount());
        assertEquals(14340L, Long.parseLong(order.getPrice()));
        assertEquals("4", order.getPayVOS().get(0).getPayType());
    }

    /** Types the code into the product box and taps the one product found. */
    private static void pickProduct(ProdPurchcseFragment screen, String code) throws InterruptedException {
        screen.etProd.setText(code);
        waitFor("product " + code + " found", () -> screen.searchProdList.size() == 1
                && code.equals(screen.searchProdList.get(0).getProductCode()) && screen.prodPopup.isShowing(), 10000);
        clickRow(screen.rvSearchProd, 0, R.id.lin_product_item);
        idle(500);
    }

    /** In the entry dialog, taps the 均码 cell of the colour row starting with colour and types digit. */
    private static void typeInCell(View dialog, ProdPurchcseFragment screen, String colour, int digit) throws InterruptedException {
        int row = -1;
        for (int i = 0; i < screen.stockAttrList.size(); i++) {
            if (screen.stockAttrList.get(i).getAttrName().startsWith(colour)) {
                row = i;
            }
        }
        RecyclerView rows = dialog.findViewById(R.id.list_sale_sku);
        final int r = row;
        waitFor("colour row " + colour, () -> rows.findViewHolderForAdapterPosition(r) != null, 5000);
        RecyclerView cells = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.recycler_view);
        waitFor("size cell", () -> cells.findViewHolderForAdapterPosition(0) != null, 5000);
        click(cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_prod_size));
        click(dialog.findViewById(KEYS[digit]));
        assertEquals("" + digit, screen.stockAttrList.get(row).getListRow().get(0).getStock());
    }
}
