/*
 * Drives two sales to one member through the sale screen and checks the server afterwards. Sale
 * one is 2 red of A at 100.00 and 3 均色 of B at 50.00 with a 90% whole-order rate, paid in cash;
 * sale two is 1 red of A paid with 40.00 from the member's balance and 60.00 in cash. Amounts go
 * to and come from the API in cents (10000 is 100.00), and stock is read per colour through
 * SaleTestSupport.stock. Two shorter tests cover the search box: a scanned code containing a
 * backslash, and a query that is selected after a search so the next typed text replaces it.
 */
package com.quarotro.wholesale.page.sale;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.addMember;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.addProduct;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.checkout;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.chooseMember;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.click;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.find;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.idle;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.json;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openMain;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openSaleTab;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.scan;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.pick;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.settle;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.stock;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.lastToast;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.showed;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.typeOnKeypad;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.unique;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.SaleOrderEntity;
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
 * Job "sale" through the sale tab of the running app: two products picked by colour
 * and size, a member, a whole-order discount and cash; then a second sale split between cash and
 * the member's balance. The server's order, stock and balance must follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class SaleJobTest {

    @Test
    public void sellToMemberWithDiscountInCash_thenSplitCashAndBalance() throws Exception {
        WholeSaleServiceApi api = backend();
        String tag = unique();
        addProduct(api, "SA" + tag, 10000, 10, 5);   // 100.00 a piece
        addProduct(api, "SB" + tag, 5000, 8, 4);     // 50.00 a piece
        MemberDataBean member = addMember(api, "顾客" + tag, "13611" + tag);
        // Tops up the member's balance by 20000 cents (200.00), which the 40.00 balance payment of
        // sale two draws on.
        Map<String, Object> recharge = new HashMap<>();
        recharge.put("memberId", member.getMemberId());
        recharge.put("amount", 20000);
        recharge.put("rechargeType", 1);
        ok(api.memberRecharge(json(recharge)).blockingFirst());

        try (ActivityController<MainActivity> main = openMain()) {
            SaleNewFragment sale = openSaleTab(main.get());
            SaleRightFragment right = find(sale.getChildFragmentManager(), SaleRightFragment.class);
            SaleLeftFragment left = find(sale.getChildFragmentManager(), SaleLeftFragment.class);

            // the code's own check: nothing to collect yet
            Thread.sleep(600);
            // The 600 ms pause before this tap lets it pass BaseFragment.isFastDoubleClick, as in
            // SaleTestSupport's own pauses before taps.
            click(right.tvSaleSave);
            assertTrue(lastToast(), showed("请先添加销售商品"));

            // sale 1: 2 × red of A and 3 × 均色 of B for the member, 90% off the order, cash
            pick(main.get(), right, "SA" + tag, "红色", 2);
            pick(main.get(), right, "SB" + tag, "均色", 3);
            // The cart has one entry per product, not per colour picked.
            assertEquals(2, left.selectedProducts.size());
            chooseMember(left, member.getMobile());
            assertEquals(member.getMemberId(), left.member.getMemberId());
            SaleAccountFragment account = checkout(sale);
            typeOnKeypad(account, account.etWholeRate, "90");
            // payablePrice is in cents: 2 × 10000 + 3 × 5000 = 35000, and 90% of that is 31500.
            assertEquals(31500L, account.payablePrice);          // (200 + 150) × 90%
            assertEquals("315.00", account.etPayCarsh.getText().toString());
            settle(sale, account);

            // Stock drops by what was sold: red of A from 10 to 8, and 均色 of B from 4 to 1.
            assertEquals(8, stock(api, "SA" + tag, "红色"));
            assertEquals(1, stock(api, "SB" + tag, "均色"));

            // sale 2: 1 × red of A, 40.00 from the balance and the rest in cash
            pick(main.get(), right, "SA" + tag, "红色", 1);
            chooseMember(left, member.getMobile());
            account = checkout(sale);
            typeOnKeypad(account, account.etPayHui, "40");
            // The cash field takes the remainder: 100.00 payable minus 40.00 from the balance
            // leaves 60.00.
            assertEquals("60.00", account.etPayCarsh.getText().toString());
            settle(sale, account);
        }

        // One more red of A is gone: 8 − 1 = 7.
        assertEquals(7, stock(api, "SA" + tag, "红色"));
        // Only sale two touched the balance, since sale one was cash: 20000 − 4000 = 16000 cents.
        assertEquals(20000L - 4000L, ok(api.memberDetail("" + member.getMemberId()).blockingFirst()).getTotalAmount());
        // Lists up to 20 orders, filtered by the member's id, so only this run's two sales are
        // expected.
        SaleOrderEntity orders = ok(api.saleOrderList(null, null, 1, 20, "" + member.getMemberId(),
                null, null, null, null, null, null, null, null).blockingFirst());
        List<String> paid = new ArrayList<>();
        String first = null;
        for (SaleOrderEntity.RecordsBean o : orders.getRecords()) {
            paid.add(o.getActualPrice());
            // Sale one is told apart by its paid amount of 31500; sale two's is 10000, the full
            // 100.00 whatever mix of balance and cash paid it.
            if ("31500".equals(o.getActualPrice())) {
                first = o.getSalesOrderId();
            }
        }
        assertEquals(paid.toString(), 2, paid.size());
        assertTrue(paid.toString(), paid.contains("31500") && paid.contains("10000"));
        // the lines keep the unit prices the account screen sent: 100.00 and 50.00 a piece
        Map<String, String> unitPrices = new HashMap<>();
        // Keyed by product code; if a product has several SKU lines, the price of the last one is
        // kept.
        for (ProductInfoListBean p : ok(api.saleOrderDetial(first).blockingFirst()).getProductInfoList()) {
            for (ProductInfoListBean.ToPendSkuAttrsBean line : p.getSkuList()) {
                unitPrices.put(p.getProductCode(), line.getPrice());
            }
        }
        // The lines keep the retail prices before the whole-order 90%, so the discount shows only
        // in the order's paid amount.
        assertEquals("10000", unitPrices.get("SA" + tag));
        assertEquals("5000", unitPrices.get("SB" + tag));
    }

    @Test
    public void scannerCodeWithBackslashFindsTheProduct() throws Exception {
        // The Java literal holds a single backslash between "sc" and the unique suffix.
        String code = "sc\\" + unique();
        addProduct(backend(), code, 10000, 1, 1);
        try (ActivityController<MainActivity> main = openMain()) {
            SaleNewFragment sale = openSaleTab(main.get());
            SaleRightFragment right = find(sale.getChildFragmentManager(), SaleRightFragment.class);
            scan(main.get(), code);
            idle(300);
            // The search box must hold the scanned code with its backslash unchanged.
            assertEquals(code, right.edtProdSearch.getText().toString());
            // Waits until the filtered list holds exactly the scanned product.
            waitFor("scanned product", () -> right.filterProductList.size() == 1
                    && code.equals(right.filterProductList.get(0).getProductCode()), 10000);
        }
    }

    @Test
    public void searchSelectsTheQuerySoTheNextOneReplacesIt() throws Exception {
        String tag = unique();
        addProduct(backend(), "SC" + tag, 10000, 1, 1);
        try (ActivityController<MainActivity> main = openMain()) {
            SaleRightFragment right = find(openSaleTab(main.get()).getChildFragmentManager(), SaleRightFragment.class);
            right.edtProdSearch.requestFocus();
            // Text is fed through an InputConnection, as a soft keyboard would send it, rather
            // than with setText, so any selection the search leaves behind governs where the next
            // text goes.
            InputConnection keyboard = right.edtProdSearch.onCreateInputConnection(new EditorInfo());
            keyboard.commitText("SC" + tag, 1);
            keyboard.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
            idle(300);
            keyboard.commitText("SD" + tag, 1);
            // Had the first query not been selected, the committed text would have been appended,
            // giving SC…SD… instead of SD alone.
            assertEquals("SD" + tag, right.edtProdSearch.getText().toString());
        }
    }
}
