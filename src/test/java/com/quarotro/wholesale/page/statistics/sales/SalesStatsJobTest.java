/*
 * Checks the sales-statistics pages against data seeded through the backend. The main test creates
 * a staff member's sale and recharge, switches tabs inside the sales-statistics host, and on each
 * page waits for the row carrying the clerk's unique name or the product's code before reading
 * cells. A second test checks which tab the host opens on, and a third opens an order detail whose
 * 关闭 is tapped before its data arrives. waitRow() and text() serve all three tests.
 */
package com.quarotro.wholesale.page.statistics.sales;

import static com.quarotro.wholesale.page.order.OrderTestSupport.addProduct;
import static com.quarotro.wholesale.page.order.OrderTestSupport.sell;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.addMember;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.click;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.closeWhenItsViewIsUp;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.find;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.idle;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.json;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.lastToast;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openMain;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.row;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.showed;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.unique;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static com.quarotro.wholesale.page.settings.SettingsTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.dialog.Md5Utils;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.order.OrderDetialDataFragment;
import com.quarotro.wholesale.page.statistics.SalesStatisticsFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job "sales-stats": a new salesperson sells 2 pieces of a product (cost 30.00,
 * price 60.00) for 120.00 and takes a recharge of 50.00. Statistics → 销售统计 shows their sales by
 * clerk, the order's operating profit (60.00), the product's sales volume and their recharge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class SalesStatsJobTest {

    @Test
    public void salesProfitProductVolumeAndRechargeOfAClerk() throws Exception {
        WholeSaleServiceApi api = backend();
        // The tag makes the clerk's name, product code and phone numbers unique across runs, so
        // each waitRow match is this run's data.
        String tag = unique();
        String clerk = "吴" + tag;
        String code = "SS" + tag;
        Map<String, Object> staff = new HashMap<>();
        staff.put("mobile", "13580" + tag);
        staff.put("password", Md5Utils.md5Hex("123456"));
        staff.put("empName", clerk);
        staff.put("empType", 3);
        staff.put("enable", 1);
        // The staff id returned by addStaff is used both as the seller of the sale and on the
        // recharge.
        String empId = "" + ok(api.addStaff(json(staff)).blockingFirst());
        int sku = addProduct(api, code, 6000, 10);
        // Two pieces for 12000 hundredths give the 120.00 sales and the "2" count read on the
        // clerk's row.
        sell(api, empId, sku, 2, 12000);
        MemberDataBean member = addMember(api, "统计" + tag, "13750" + tag);
        Map<String, Object> recharge = new HashMap<>();
        recharge.put("memberId", member.getMemberId());
        recharge.put("amount", 5000);
        recharge.put("givenAmount", 0);
        recharge.put("rechargeType", 1);
        // The recharge carries the clerk's id, and the recharges page is later searched by the
        // clerk's name for its 50.00.
        recharge.put("empId", empId);
        ok(api.memberRecharge(json(recharge)).blockingFirst());

        try (ActivityController<MainActivity> c = openMain()) {
            MainActivity main = c.get();
            click(main.findViewById(R.id.rb_data));
            click(main.findViewById(R.id.rb_sales_statistics));
            SalesStatisticsFragment stats = shown(main, SalesStatisticsFragment.class);
            // The tab radio buttons live in the host's view, so later tab clicks look them up here
            // rather than in main.
            View tabs = stats.getView();

            // sales by clerk
            click(tabs.findViewById(R.id.rb_sales_statistics));
            SalesDataStatisticsFragment byClerk = shown(main, SalesDataStatisticsFragment.class);
            View row = waitRow(byClerk.recyclerView, R.id.tv_emp_name, clerk);
            assertEquals("120.00", text(row, R.id.tv_sale_price));
            assertEquals("2", text(row, R.id.tv_sale_count));
            // a start date a year after the end date is refused; both dates stay
            String today = byClerk.tvEndTime.getText().toString();
            click(byClerk.tvStartTime);
            // The picker is reached by position inside the latest dialog's content: the second
            // child's first child is taken as the year picker and the third child's second child
            // as the confirm button, so a change to the dialog's layout breaks these casts.
            ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            NumberPicker year = (NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0);
            // Raising the year by one puts the chosen start a year past the end date.
            year.setValue(year.getValue() + 1);
            click(((ViewGroup) picker.getChildAt(2)).getChildAt(1)); // 确定
            assertTrue(lastToast(), showed("开始日期不能晚于截止日期"));
            // On refusal the start label keeps its old value rather than showing the picked date.
            assertEquals(today, byClerk.tvStartTime.getText().toString());
            assertEquals(today, byClerk.tvEndTime.getText().toString());

            // operating profit of the order: 120.00 − 2 × 30.00
            click(tabs.findViewById(R.id.rb_operating_profit));
            OperatingProfitFragment profit = shown(main, OperatingProfitFragment.class);
            // row is reused, each tab's page showing its own list.
            row = waitRow(profit.recyclerView, R.id.tv_emp, clerk);
            assertEquals("120.00", text(row, R.id.tv_actual_price));
            assertEquals("60.00", text(row, R.id.tv_profit));

            // the product's sales volume
            click(tabs.findViewById(R.id.rb_prod_sale));
            ProdSaleListFragment products = shown(main, ProdSaleListFragment.class);
            // Product rows are matched by the unique code, where the other pages match the clerk's
            // name.
            row = waitRow(products.recyclerView, R.id.tv_prod_code, code);
            // The product's figures equal the single sale: 2 pieces and 120.00.
            assertEquals("2", text(row, R.id.tv_sale_sxs));
            assertEquals("120.00", text(row, R.id.tv_sale_sxe));

            // recharges by clerk
            click(tabs.findViewById(R.id.rb_recharge_statistics));
            RechargeStatisticsFragment recharges = shown(main, RechargeStatisticsFragment.class);
            row = waitRow(recharges.recyclerView, R.id.tv_clerk, clerk);
            // 5000 hundredths is the 50.00 recharge.
            assertEquals("50.00", text(row, R.id.tv_amount));
        }
    }

    @Test
    public void operatingProfitTabIsTheOnlyPageShownFirst() throws Exception {
        try (ActivityController<MainActivity> c = openMain()) {
            MainActivity main = c.get();
            click(main.findViewById(R.id.rb_data));
            click(main.findViewById(R.id.rb_sales_statistics));
            SalesStatisticsFragment stats = shown(main, SalesStatisticsFragment.class);
            // No tab is clicked here; the operating-profit page must appear on its own when the
            // host opens.
            shown(main, OperatingProfitFragment.class);
            assertTrue(((RadioButton) stats.getView().findViewById(R.id.rb_operating_profit)).isChecked());
            // The other pages are added to the host's child manager but kept hidden, so only one
            // page is visible at first.
            assertTrue(find(stats.getChildFragmentManager(), SalesDataStatisticsFragment.class).isHidden());
            assertTrue(find(stats.getChildFragmentManager(), ProdSaleDetialListFragment.class).isHidden());
        }
    }

    /** 关闭 tapped on an order's detail before its answer came: the late answer is dropped, the app keeps running. */
    @Test
    public void orderDetailClosedBeforeItsAnswer() throws Exception {
        WholeSaleServiceApi api = backend();
        // A one-piece order gives a fresh order number that identifies its row on the
        // operating-profit page, which opens without a tab click.
        String no = sell(api, addProduct(api, "SD" + unique(), 6000, 10), 1, 6000).getSalesOrderNo();

        try (ActivityController<MainActivity> c = openMain()) {
            MainActivity main = c.get();
            click(main.findViewById(R.id.rb_data));
            click(main.findViewById(R.id.rb_sales_statistics));
            OperatingProfitFragment profit = shown(main, OperatingProfitFragment.class);
            View row = waitRow(profit.recyclerView, R.id.tv_sales_order_no, no);

            // the detail's 关闭 is tapped as soon as its view is up, ahead of the server's answer
            View[] opened = closeWhenItsViewIsUp(main, OrderDetialDataFragment.class);
            click(row);
            // The order number showing in the closed detail's view marks that the server's answer
            // has arrived and been handled.
            waitFor("answer handled", () -> text(opened[0], R.id.tv_order_no).contains(no), 10000);
            // The extra idle time lets any follow-up work from the answer run before the checks.
            idle(500);
            // After the answer is processed the detail stays closed and the activity is not
            // finishing.
            assertNull(find(main.getSupportFragmentManager(), OrderDetialDataFragment.class));
            assertFalse(main.isFinishing());
        }
    }

    /**
     * Polls until a row holds the value, then looks the position up again to return that row's
     * item view.
     */
    static View waitRow(RecyclerView list, int id, String value) throws InterruptedException {
        waitFor("row " + value, () -> row(list, id, value) >= 0, 10000);
        return list.findViewHolderForAdapterPosition(row(list, id, value)).itemView;
    }

    /**
     * Reads the text of the view found in the row; a view that is not a TextView fails the cast.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
