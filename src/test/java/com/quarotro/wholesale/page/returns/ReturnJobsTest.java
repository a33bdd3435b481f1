package com.quarotro.wholesale.page.returns;

import static com.quarotro.wholesale.page.order.OrderTestSupport.addProduct;
import static com.quarotro.wholesale.page.order.OrderTestSupport.backend;
import static com.quarotro.wholesale.page.order.OrderTestSupport.click;
import static com.quarotro.wholesale.page.order.OrderTestSupport.find;
import static com.quarotro.wholesale.page.order.OrderTestSupport.fragment;
import static com.quarotro.wholesale.page.order.OrderTestSupport.indexOf;
import static com.quarotro.wholesale.page.order.OrderTestSupport.item;
import static com.quarotro.wholesale.page.order.OrderTestSupport.ok;
import static com.quarotro.wholesale.page.order.OrderTestSupport.openMain;
import static com.quarotro.wholesale.page.order.OrderTestSupport.returnPieces;
import static com.quarotro.wholesale.page.order.OrderTestSupport.returnsOf;
import static com.quarotro.wholesale.page.order.OrderTestSupport.rows;
import static com.quarotro.wholesale.page.order.OrderTestSupport.sell;
import static com.quarotro.wholesale.page.order.OrderTestSupport.stock;
import static com.quarotro.wholesale.page.order.OrderTestSupport.toasted;
import static com.quarotro.wholesale.page.order.OrderTestSupport.toasts;
import static com.quarotro.wholesale.page.order.OrderTestSupport.unique;
import static com.quarotro.wholesale.page.order.OrderTestSupport.waitFor;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.attachUsbPrinter;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.bytes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.ProdSaleBean;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.order.OrderDetialFragment;
import com.quarotro.wholesale.page.order.OrderFragment;
import com.quarotro.wholesale.page.order.ReturnOrderListFragment;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "returns" through the return tab, against the backend stand-in: goods of an
 * earlier sale come back with their refund, and goods come back without an order; each time the
 * stock rises by what came back and the return is listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReturnJobsTest {

    /** 3 pieces of 25.00 sold for 70.00 in all: after the whole-order discount 23.33 a piece. */
    private static final long PAID = 7000;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The line sold at 95% (71.25); its return prints and shows that discount. */
    @Test
    public void returnOnePieceOfASale() throws Exception {
        WholeSaleServiceApi api = backend();
        String code = "RT" + unique();
        int skuId = addProduct(api, code, 2500, 10);
        ProdSaleBean sale = sell(api, null, skuId, 3, PAID, 9500);
        assertEquals(7, stock(api, code));
        File printer = tmp.newFile("ticket.bin");
        attachUsbPrinter("/dev/bus/usb/006/1" + code.substring(2), "Gprinter", 0x0471, 0x0055, printer);

        try (ActivityController<MainActivity> home = openMain()) {
            MainActivity main = home.get();
            click(main.findViewById(R.id.rb_return));
            ReturnOrderDetialFragment detail = openSale(main, sale.getSalesOrderNo());
            // one piece of the line ("+" on its row) goes to the left pane at its paid price
            click(item(detail.prodList, 0, R.id.tv_code_add));
            ReturnLeftFragment left = fragment(main, ReturnLeftFragment.class);
            waitFor("left total", () -> "合计：1件 23.33元".equals(left.tvTotalReturn.getText().toString()), 5000);

            ReturnAccountFragment account = settle(main, left);
            assertEquals("23.33", account.etReturnPtrice.getText().toString());
            refund(main, account);
            // the return's ticket and its detail (order tab) show the line's 95%
            Charset gb = Charset.forName("GB18030");
            waitFor("return ticket", () -> new String(bytes(printer), gb).contains("95.0%"), 20000);

            assertEquals(8, stock(api, code));
            List<SaleOrderEntity.RecordsBean> returns = returnsOf(api, sale.getSalesOrderNo());
            assertEquals(1, returns.size());
            assertEquals("2333", returns.get(0).getActualPrice());

            // listed among the return orders of the order tab
            click(main.findViewById(R.id.rb_order));
            fragment(main, OrderFragment.class);
            click(main.findViewById(R.id.rb_return_order_list));
            ReturnOrderListFragment returnList = fragment(main, ReturnOrderListFragment.class);
            waitFor("return listed", () -> indexOf(rows(returnList), sale.getSalesOrderNo()) >= 0, 10000);
            RecyclerView returnRows = returnList.getView().findViewById(R.id.recycler_view);
            click(item(returnRows, indexOf(rows(returnList), sale.getSalesOrderNo()), R.id.lin_product_item));
            View shown = fragment(main, OrderDetialFragment.class).getView();
            RecyclerView lines = shown.findViewById(R.id.prod_list);
            waitFor("return detail", () -> lines.getAdapter().getItemCount() > 0, 10000);
            assertEquals("95.0%", ((TextView) item(lines, 0, R.id.tv_prd_discout)).getText().toString());
        }
    }

    /**
     * The refund rule: returning everything still returnable refunds what is left of the order's
     * paid amount (70.00 - 23.33 = 46.67), not pieces x unit price (2 x 23.33 = 46.66).
     */
    @Test
    public void returningTheRestRefundsWhatIsLeftOfThePaidAmount() throws Exception {
        WholeSaleServiceApi api = backend();
        String code = "RW" + unique();
        int skuId = addProduct(api, code, 2500, 10);
        ProdSaleBean sale = sell(api, skuId, 3, PAID);
        returnPieces(api, sale, skuId, 1, 2333);

        try (ActivityController<MainActivity> home = openMain()) {
            MainActivity main = home.get();
            click(main.findViewById(R.id.rb_return));
            ReturnOrderDetialFragment detail = openSale(main, sale.getSalesOrderNo());
            click(detail.getView().findViewById(R.id.tv_whole_return));
            ReturnLeftFragment left = fragment(main, ReturnLeftFragment.class);
            waitFor("left total", () -> "合计：2件 46.67元".equals(left.tvTotalReturn.getText().toString()), 5000);

            ReturnAccountFragment account = settle(main, left);
            assertEquals("46.67", account.etReturnPtrice.getText().toString());
            refund(main, account);
        }
        assertEquals(10, stock(api, code));
        assertEquals("4667", returnsOf(api, sale.getSalesOrderNo()).get(0).getActualPrice());
    }

    /** A product returned without an order, with a refund typed on the keypad. */
    @Test
    public void returnGoodsWithoutAnOrder() throws Exception {
        WholeSaleServiceApi api = backend();
        String code = "RP" + unique();
        addProduct(api, code, 2500, 5);

        try (ActivityController<MainActivity> home = openMain()) {
            MainActivity main = home.get();
            click(main.findViewById(R.id.rb_return));
            ReturnsFragment returns = fragment(main, ReturnsFragment.class);
            click(returns.rbProdReturn);
            ReturnProdRightFragment goods = fragment(main, ReturnProdRightFragment.class);
            // the code searched: its only SKU comes to the left pane, one piece at the retail price
            goods.edtProdSearch.setText(code);
            goods.edtProdSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            ReturnLeftFragment left = fragment(main, ReturnLeftFragment.class);
            waitFor("left total", () -> "合计：1件 25.00元".equals(left.tvTotalReturn.getText().toString()), 10000);

            ReturnAccountFragment account = settle(main, left);
            assertEquals("25.00", account.etReturnPtrice.getText().toString());
            // an empty refund is refused with the code's own message
            account.etReturnPtrice.setText("");
            click(account.tvAccount);
            assertTrue(toasts(), toasted("实退金额不能为空"));
            // 20.00 typed on the keypad is what the customer gets back
            click(account.getView().findViewById(R.id.tv_num_two));
            click(account.getView().findViewById(R.id.tv_num_zero));
            assertEquals("20", account.etReturnPtrice.getText().toString());
            refund(main, account);
        }
        assertEquals(6, stock(api, code));
        SaleOrderEntity.RecordsBean newest = ok(api.returnOrderList(1, 20, null, null, null, null, null, null, null)
                .blockingFirst()).getRecords().get(0);
        assertEquals("2000", newest.getActualPrice());
        assertEquals("1", newest.getCount());
    }

    /** Picks the sale among the returnable orders (right pane) and waits for its lines. */
    private static ReturnOrderDetialFragment openSale(MainActivity main, String saleNo) throws Exception {
        ReturnRightFragment orders = fragment(main, ReturnRightFragment.class);
        waitFor("sale listed", () -> indexOf(orders.records, saleNo) >= 0, 10000);
        click(item(orders.recyclerView, indexOf(orders.records, saleNo), R.id.lin_product_item));
        ReturnOrderDetialFragment detail = fragment(main, ReturnOrderDetialFragment.class);
        waitFor("lines", () -> detail.skuList.size() == 1 && detail.adapter != null, 10000);
        return detail;
    }

    /** 退货 on the left pane opens the refund page; waits for its clerks. */
    private static ReturnAccountFragment settle(MainActivity main, ReturnLeftFragment left) throws Exception {
        click(left.tvReturnSave);
        ReturnAccountFragment account = fragment(main, ReturnAccountFragment.class);
        waitFor("clerks", () -> account.employeeList != null && !account.employeeList.isEmpty(), 10000);
        return account;
    }

    /** 退款, then waits until the return is saved and the refund page has closed. */
    private static void refund(MainActivity main, ReturnAccountFragment account) throws Exception {
        click(account.tvAccount);
        waitFor("return saved", () -> find(main.getSupportFragmentManager(), ReturnAccountFragment.class) == null
                && find(main.getSupportFragmentManager(), ReturnOrderDetialFragment.class) == null, 15000);
    }
}
