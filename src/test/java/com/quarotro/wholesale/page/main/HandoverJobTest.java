/*
 * Drives a full shift handover through the running app against the backend. Setup goes through the
 * API: a new cashier is created and one sale is made as that cashier. The first login checks the
 * takings on the shift screen, the empty-amount check and the successful submit that starts the
 * login screen. A second login as the boss waits for the cashier's row in the handover history.
 * Both logins share only the per-run tag, which keeps this run's cashier name and mobile apart
 * from earlier runs.
 */
package com.quarotro.wholesale.page.main;

import static com.quarotro.wholesale.page.order.OrderTestSupport.addProduct;
import static com.quarotro.wholesale.page.order.OrderTestSupport.sell;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.BOSS;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.PASSWORD;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.click;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.json;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.lastToast;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.showed;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.unique;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static com.quarotro.wholesale.page.settings.SettingsTestSupport.apiAs;
import static com.quarotro.wholesale.page.settings.SettingsTestSupport.mustLogin;
import static com.quarotro.wholesale.page.settings.SettingsTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.dialog.Md5Utils;
import com.quarotro.wholesale.page.login.LoginActivity;
import com.quarotro.wholesale.page.statistics.CashierHandoverFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "handover": a cashier who took 80.00 in cash opens 交班 from the main menu,
 * sees the takings, is asked for the counted cash when it is missing, submits 80.00 with no float
 * and is sent back to the login screen; the boss then finds the handover in statistics → 收银交接.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class HandoverJobTest {

    @Test
    public void handOverTheShiftThenFindItInTheHistory() throws Exception {
        // One tag feeds the mobile and the cashier name, so the history row found later can only
        // be this run's.
        String tag = unique();
        String mobile = "13570" + tag;
        String cashier = "周" + tag;
        Map<String, Object> staff = new HashMap<>();
        staff.put("mobile", mobile);
        // The staff record carries the MD5 hex of the password, while every login below passes the
        // plain "123456".
        staff.put("password", Md5Utils.md5Hex("123456"));
        staff.put("empName", cashier);
        staff.put("empType", 4);
        staff.put("enable", 1);
        ok(backend().addStaff(json(staff)).blockingFirst());
        int sku = addProduct(backend(), "HO" + tag, 8000, 10);
        // The sale is made as the new cashier, so its 8000 fen (80.00) in cash land in that
        // cashier's shift.
        sell(apiAs(mobile, "123456", 3), sku, 1, 8000);

        try (ActivityController<MainActivity> c = mustLogin(mobile, "123456", false)) {
            MainActivity main = c.get();
            click(main.findViewById(R.id.tv_power));
            ChangeShiftsFragment shift = shown(main, ChangeShiftsFragment.class);
            // Polls up to 10 s until the shift data has loaded and its cash takings equal exactly
            // 8000 fen, before the box amount is read.
            waitFor("takings", () -> shift.currentSaleData != null && shift.currentSaleData.getSaleXjAmount() == 8000, 10000);
            assertTrue(shift.tvBoxAmount.getText().toString(), shift.tvBoxAmount.getText().toString().contains("80.00"));

            shift.checkBoxPrint.setChecked(false);
            // An empty counted-cash field makes the first submit stop at the hint_submit_amount
            // check.
            shift.etSjAmount.setText("");
            // The pause keeps this tap apart from the earlier one so the double-click guard does
            // not drop it.
            Thread.sleep(600);  // BaseFragment.isFastDoubleClick
            click(shift.getView().findViewById(R.id.tv_submit));
            assertTrue(lastToast(), showed(main.getString(R.string.hint_submit_amount)));
            shift.etSjAmount.setText("80");
            shift.etByjAmount.setText("0");
            // Drains any activity starts already recorded, so the intent read after the successful
            // submit can only come from that submit.
            while (shadowOf(main).getNextStartedActivity() != null) {
                Thread.sleep(1);
            }
            Thread.sleep(600);
            click(shift.getView().findViewById(R.id.tv_submit));
            waitFor("submitted", () -> showed(main.getString(R.string.submit_success)), 10000);
            // getNextStartedActivity hands back and removes the next recorded start; null means no
            // screen was started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertNotNull("not back to login", next);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }

        // The second session is a new login as the boss, after the cashier's controller was closed
        // by the try block.
        try (ActivityController<MainActivity> c = mustLogin(BOSS, PASSWORD, true)) {
            MainActivity main = c.get();
            click(main.findViewById(R.id.rb_data));
            click(main.findViewById(R.id.rb_cashier_handover));
            CashierHandoverFragment history = shown(main, CashierHandoverFragment.class);
            RecyclerView rows = history.getView().findViewById(R.id.recyclerView);
            // Polls because the history loads asynchronously and a row counts only once its view
            // holder is bound.
            waitFor("handover listed", () -> row(rows, cashier) != null, 10000);
            View row = row(rows, cashier);
            // Both amounts read 80.00 because the counted cash typed in equals the 80.00 taken.
            assertEquals("80.00", ((TextView) row.findViewById(R.id.tv_sale_amount)).getText().toString());
            assertEquals("80.00", ((TextView) row.findViewById(R.id.tv_submit_amount)).getText().toString());
        }
    }

    /**
     * Returns the bound row whose employee name equals the name, or null. Positions without a
     * laid-out holder are skipped, so off-screen rows are not found. A missing adapter ends the
     * loop at once.
     */
    static View row(RecyclerView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView shown = holder == null ? null : holder.itemView.findViewById(R.id.tv_emp_name);
            if (shown != null && name.equals(shown.getText().toString())) {
                return holder.itemView;
            }
        }
        return null;
    }
}
