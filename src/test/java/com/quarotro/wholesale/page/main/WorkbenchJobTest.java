/*
 * Checks that the boss's workbench shows today's sold pieces, takings and profit as the server
 * sums them. The server's figures are read before and after a two-piece sale made through the API.
 * The expected values are the earlier figures plus this sale, so sales already made today do not
 * matter. The test then logs in and waits for the workbench fragment to show the takings, then
 * compares pieces and profit.
 */
package com.quarotro.wholesale.page.main;

import static com.quarotro.wholesale.page.login.StartTestSupport.BOSS;
import static com.quarotro.wholesale.page.login.StartTestSupport.PASSWORD;
import static com.quarotro.wholesale.page.login.StartTestSupport.api;
import static com.quarotro.wholesale.page.login.StartTestSupport.fragment;
import static com.quarotro.wholesale.page.login.StartTestSupport.logInToMain;
import static com.quarotro.wholesale.page.login.StartTestSupport.ok;
import static com.quarotro.wholesale.page.login.StartTestSupport.unique;
import static com.quarotro.wholesale.page.login.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.WorkBenchBean;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.order.OrderTestSupport;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "workbench": after a sale of 2 pieces at 80.00 (cost 40.00 each) made on the
 * server, the boss's workbench shows today's pieces, takings and profit as the server sums them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class WorkbenchJobTest {

    @Test
    public void workbenchShowsTodaysSums() throws Exception {
        WholeSaleServiceApi api = api(BOSS, PASSWORD, 1);
        // The snapshot before the sale lets the expected figures add this sale to whatever today
        // already holds.
        WorkBenchBean before = ok(api.workbench().blockingFirst());
        int sku = OrderTestSupport.addProduct(api, "WB" + unique(), 8000, 10);
        OrderTestSupport.sell(api, sku, 2, 16000);
        long pieces = before.getSalePiece() + 2;
        long amount = before.getSaleAmount() + 16000;
        // Profit grows by 8000 fen: 16000 taken less 2 × 4000 cost, the 40.00 each from the class
        // comment.
        long profit = before.getProfitMargin() + 8000;
        WorkBenchBean after = ok(api.workbench().blockingFirst());
        // Confirms the server already counts the sale before the screen is checked, so a mismatch
        // on screen points at the app.
        assertEquals(amount, after.getSaleAmount());

        try (ActivityController<MainActivity> c = logInToMain(BOSS, PASSWORD, true)) {
            WorkerFragment bench = fragment(c.get(), WorkerFragment.class);
            // Only the takings are awaited; pieces and profit are asserted right after, on the
            // same loaded screen.
            waitFor("today's figures", () -> yuan(amount).equals(bench.tvXse.getText().toString()), 10000);
            assertEquals("" + pieces, bench.tvSxs.getText().toString());
            assertEquals(yuan(profit), bench.tv_profit.getText().toString());
        }
    }

    /**
     * Treats the long as the unscaled value at scale 2, so 8000 gives "80.00" and 16000 gives
     * "160.00"; toPlainString keeps exponent notation out.
     */
    private static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }
}
