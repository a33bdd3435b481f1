/*
 * Snapshots today's totals from the business overview's three rows, makes a sale, a one-piece
 * return, a member recharge and an expense directly through the backend, then reloads the overview
 * and compares. totals() flattens the rows into seven numbers read from the adapter's data, so
 * checks work on raw hundredths while text() and money() check the labels built from them. The
 * expense is checked on a separate page by finding the new category's entry in that page's adapter
 * data. Because only differences are asserted, totals left on the server by earlier runs do not
 * affect the result.
 */
package com.quarotro.wholesale.page.statistics.overview;

import static com.quarotro.wholesale.page.order.OrderTestSupport.addProduct;
import static com.quarotro.wholesale.page.order.OrderTestSupport.returnPieces;
import static com.quarotro.wholesale.page.order.OrderTestSupport.sell;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.addMember;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.click;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.item;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.json;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openMain;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.unique;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static com.quarotro.wholesale.page.settings.SettingsTestSupport.shown;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.BusinessOverviewBean;
import com.quarotro.wholesale.bean.ExpendTypeBean;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.ProdSaleBean;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.statistics.BusinessOverviewFragment;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "overview": the statistics tab's business overview for today. After a sale
 * (2 × 50.00, cash), a return of one piece (50.00), a recharge (100.00) and an expense (12.50) of a
 * new category, the sale, return and recharge rows and the expense list have grown by exactly
 * those amounts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class OverviewJobTest {

    @Test
    public void todaysTotalsFollowASaleAReturnARechargeAndAnExpense() throws Exception {
        WholeSaleServiceApi api = backend();
        String tag = unique();
        try (ActivityController<MainActivity> c = openMain()) {
            MainActivity main = c.get();
            click(main.findViewById(R.id.rb_data));
            // The business overview host must appear first; the overview rows are a fragment shown
            // inside it.
            shown(main, BusinessOverviewFragment.class);
            OverviewFragment rows = shown(main, OverviewFragment.class);
            // All three rows (sale, return, recharge) must be loaded before totals() indexes them.
            waitFor("overview rows", () -> dao(rows).size() == 3, 10000);
            long[] before = totals(rows);

            int sku = addProduct(api, "OV" + tag, 5000, 10);
            // Two pieces for 10000 make the sale that the wait and the cash check below expect.
            ProdSaleBean sale = sell(api, sku, 2, 10000);
            // One piece of 5000 is returned against that sale, so the return row grows by one and
            // by 5000.
            returnPieces(api, sale, sku, 1, 5000);
            MemberDataBean member = addMember(api, "概况" + tag, "13740" + tag);
            Map<String, Object> recharge = new HashMap<>();
            recharge.put("memberId", member.getMemberId());
            // 10000 hundredths is the 100.00 recharge; the given amount is 0, so the recharge row
            // grows by exactly this.
            recharge.put("amount", 10000);
            recharge.put("givenAmount", 0);
            recharge.put("rechargeType", 1);
            ok(api.memberRecharge(json(recharge)).blockingFirst());
            String category = "房租" + tag;
            Map<String, Object> type = new HashMap<>();
            type.put("attrName", category);
            ok(api.addExpendType(json(type)).blockingFirst());
            Map<String, Object> line = new HashMap<>();
            // The category's id is known only after it is added, so the type list is read back and
            // searched by name.
            line.put("expendAttrId", attrId(ok(api.expendType().blockingFirst()), category));
            line.put("expendAttrName", category);
            line.put("amount", 1250);
            line.put("remark", "");
            Map<String, Object> expense = new HashMap<>();
            expense.put("expendDetailQueries", Collections.singletonList(line));
            expense.put("expendType", 1);
            expense.put("totalAmount", 1250);
            // 1250 is both the single line's amount and the expense total, 12.50.
            ok(api.expendAdd(json(expense)).blockingFirst());

            // another report and back: the overview reloads today's totals
            click(main.findViewById(R.id.rb_sales_statistics));
            click(main.findViewById(R.id.rb_business_overview));
            // A change in the sale amount marks that the reload has replaced the old rows; the
            // other totals are then read from the same data.
            waitFor("totals reloaded", () -> totals(rows)[1] == before[1] + 10000, 10000);
            long[] after = totals(rows);
            assertEquals(before[0] + 1, after[0]);          // sales
            assertEquals(before[2] + 1, after[2]);          // returns
            assertEquals(before[3] + 5000, after[3]);
            assertEquals(before[4] + 1, after[4]);          // recharges
            assertEquals(before[5] + 10000, after[5]);
            assertEquals(before[6] + 10000, after[6]);      // sale paid in cash
            // The labels put two spaces between the caption and the amount formatted by money().
            assertEquals("实销额  " + money(after[1]), text(rows, 0, R.id.tv_price));
            assertEquals("退货额  " + money(after[3]), text(rows, 1, R.id.tv_price));
            assertEquals("充值额  " + money(after[5]), text(rows, 2, R.id.tv_price));

            click(main.findViewById(R.id.rl_expenditure));
            ExpenditureFragment expenses = shown(main, ExpenditureFragment.class);
            @SuppressWarnings("unchecked")
            List<BusinessOverviewBean.Expenditure> list = ((BaseItemAdapter<BusinessOverviewBean.Expenditure, ?>) expenses.recyclerView.getAdapter()).data;
            int row = -1;
            // The last entry with the category name wins; if none matches, row stays -1 and
            // list.get below throws, failing the test.
            for (int i = 0; i < list.size(); i++) {
                if (category.equals(list.get(i).getExpendType())) {
                    row = i;
                }
            }
            assertEquals(1250, list.get(row).getAmount());
            // Scrolling first lets item() find a view holder for a row that may be off screen.
            expenses.recyclerView.scrollToPosition(row);
            assertEquals(category, ((TextView) item(expenses.recyclerView, row, R.id.tv_name)).getText().toString());
        }
    }

    /**
     * Reaches into the adapter's data list; the cast requires the overview's adapter to be a
     * BaseItemAdapter of these entries.
     */
    @SuppressWarnings("unchecked")
    static List<BusinessOverviewBean.StatisticsDAO> dao(OverviewFragment rows) {
        return ((BaseItemAdapter<BusinessOverviewBean.StatisticsDAO, ?>) rows.recyclerView.getAdapter()).data;
    }

    /** sale count, sale amount, return count, return amount, recharge count, recharge amount, sale cash. */
    static long[] totals(OverviewFragment rows) {
        // Row 0 supplies both the sale figures and the cash figure, so it is read twice; fewer
        // than three rows makes d.get throw.
        List<BusinessOverviewBean.StatisticsDAO> d = dao(rows);
        return new long[]{d.get(0).getCount(), d.get(0).getPrice(), d.get(1).getCount(), d.get(1).getPrice(),
                d.get(2).getCount(), d.get(2).getPrice(), d.get(0).getXj()};
    }

    static String text(OverviewFragment rows, int row, int id) throws InterruptedException {
        // Scrolls the row into view so item() can find its holder.
        rows.recyclerView.scrollToPosition(row);
        return ((TextView) item(rows.recyclerView, row, id)).getText().toString();
    }

    /**
     * Splits hundredths into units and a two-digit remainder: 12345 gives "123.45", 1250 gives
     * "12.50".
     */
    static String money(long fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }

    /**
     * Fails with the missing name instead of returning a default id, so an unknown category stops
     * the test before the expense is posted.
     */
    static int attrId(List<ExpendTypeBean> types, String name) {
        for (ExpendTypeBean t : types) {
            if (name.equals(t.getAttrName())) {
                return t.getExpendAttrId();
            }
        }
        throw new AssertionError("no category " + name);
    }
}
