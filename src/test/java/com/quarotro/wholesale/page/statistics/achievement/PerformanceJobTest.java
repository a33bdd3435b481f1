/*
 * Seeds the backend with a new staff member, a product and a sale by that member, then walks the
 * statistics screens to see the sale in three places: the achievement list, the achievement rate
 * after a monthly task is set, and the commission summary after a sales commission rule is added.
 * Rows are located by the staff member's unique name through row() and read through text(), so
 * other data already on the server does not disturb the checks. Amounts sent to the backend are in
 * hundredths: the sale of 30000 appears as 300.00.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import static com.quarotro.wholesale.page.order.OrderTestSupport.addProduct;
import static com.quarotro.wholesale.page.order.OrderTestSupport.sell;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.click;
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
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.dialog.Md5Utils;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.statistics.dialog.TaskAmountDialog;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "performance": a new salesperson sells 300.00 today. Statistics → 人员业绩
 * lists their achievement; a monthly task of 1000.00 set in the task dialog makes it 30.00 %; a
 * sales commission rule for salespeople (0–10000 at 5 %, an empty rule list refused with the
 * code's own message) gives them 15.00 in the commission summary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class PerformanceJobTest {

    @Test
    public void achievementTaskAndCommissionFollowTheSales() throws Exception {
        WholeSaleServiceApi api = backend();
        // The unique tag keeps the name and mobile number apart from those made by earlier runs
        // against the same backend.
        String tag = unique();
        String clerk = "孙" + tag;
        Map<String, Object> staff = new HashMap<>();
        staff.put("mobile", "13560" + tag);
        staff.put("password", Md5Utils.md5Hex("123456"));
        staff.put("empName", clerk);
        staff.put("empType", 3);
        staff.put("enable", 1);
        // The result of addStaff is turned into a string by concatenation and passed to sell as
        // the seller, which ties the sale to this staff member.
        String empId = "" + ok(api.addStaff(json(staff)).blockingFirst());
        int sku = addProduct(api, "PF" + tag, 15000, 10);
        sell(api, empId, sku, 2, 30000);

        try (ActivityController<MainActivity> c = openMain()) {
            MainActivity main = c.get();
            click(main.findViewById(R.id.rb_data));
            click(main.findViewById(R.id.rb_personnel_performance));
            AchievementFragment achievement = shown(main, AchievementFragment.class);
            // The achievement list fills from the server after the fragment appears, so the row is
            // waited for before any cell is read.
            waitFor("clerk's achievement", () -> row(achievement.recyclerView, R.id.tv_emp_name, clerk) >= 0, 10000);
            assertEquals("300.00", text(achievement.recyclerView, clerk, R.id.tv_price));
            assertEquals("2", text(achievement.recyclerView, clerk, R.id.tv_count));

            // monthly task 1000.00 for the clerk
            click(achievement.tvSetting);
            // The task dialog is a child fragment of the achievement page; both the fragment and
            // its view must exist before its fields can be reached.
            waitFor("task dialog", () -> find(achievement.getChildFragmentManager(), TaskAmountDialog.class) != null
                    && find(achievement.getChildFragmentManager(), TaskAmountDialog.class).getView() != null, 5000);
            View dialog = find(achievement.getChildFragmentManager(), TaskAmountDialog.class).getView();
            RecyclerView wages = dialog.findViewById(R.id.recyclerView);
            // The dialog lists staff on its own load, so the clerk's row is waited for separately.
            waitFor("staff in the dialog", () -> row(wages, R.id.tv_name, clerk) >= 0, 10000);
            // The field is focused and the looper idled before the text is set, the same order
            // type() uses for the commission fields.
            EditText task = wages.findViewHolderForAdapterPosition(row(wages, R.id.tv_name, clerk)).itemView.findViewById(R.id.et_monthly_amount);
            task.requestFocus();
            idle(100);
            task.setText("1000");
            click(dialog.findViewById(R.id.tv_confirm));
            // The rate is sales over task as a percentage: 300.00 / 1000.00 × 100 gives 30.00.
            waitFor("task applied", () -> "30.00".equals(text(achievement.recyclerView, clerk, R.id.tv_achievement_rate)), 10000);
            assertEquals("1000.00", text(achievement.recyclerView, clerk, R.id.tv_prepare_work_amount));

            // a sales commission rule for salespeople
            click(main.findViewById(R.id.rb_commission_setting));
            CommissionSettingFragment settings = shown(main, CommissionSettingFragment.class);
            click(settings.tvNewSetting);
            AddCommissionSettingFragment add = shown(main, AddCommissionSettingFragment.class);
            click(add.getView().findViewById(R.id.rb_sales_clerk));
            click(add.tvCommissionType);
            // The commission type is chosen from a popup held by the form, so the click goes to
            // the popup's content view rather than the form's layout.
            click(add.commissionTypePopup.getContentView().findViewById(R.id.tv_sales_commission));
            click(add.getView().findViewById(R.id.tv_preservation));
            // Saving with no bands in the rule list is refused with a toast before anything is
            // sent.
            assertTrue(lastToast(), showed("请填写计算规则"));
            // Adds one band row; its view holder appears only after layout, hence the wait below.
            click(add.getView().findViewById(R.id.tv_new_setting));
            RecyclerView bands = add.getView().findViewById(R.id.recyclerView);
            waitFor("rule row", () -> bands.findViewHolderForAdapterPosition(0) != null, 5000);
            View band = bands.findViewHolderForAdapterPosition(0).itemView;
            type(band.findViewById(R.id.et_min_amount), "0");
            type(band.findViewById(R.id.et_max_amount), "10000");
            type(band.findViewById(R.id.et_rate), "5");
            click(add.getView().findViewById(R.id.tv_preservation));
            // The form removes itself after a successful save, so its leaving the fragment manager
            // marks the rule as stored.
            waitFor("rule saved", () -> !add.isAdded(), 10000);

            click(main.findViewById(R.id.rb_employee_commission));
            EmployeeCommissionFragment commission = shown(main, EmployeeCommissionFragment.class);
            Thread.sleep(600);  // BaseFragment.isFastDoubleClick
            click(commission.tvQuery);
            // The 300.00 sold falls in the 0–10000 band, and 5 % of it yields 15.00.
            waitFor("clerk's commission", () -> "15.00".equals(text(commission.recyclerView, clerk, R.id.tv_sale_rate_amount)), 10000);
        }
    }

    /**
     * Focuses the field and lets the looper run before and after setting the text, so anything
     * reacting to focus or text changes has run before the next step.
     */
    static void type(EditText field, String text) throws InterruptedException {
        field.requestFocus();
        idle(100);
        field.setText(text);
        idle(100);
    }

    /**
     * Returns null when the clerk has no row, so a wait comparing against it keeps polling and an
     * assertEquals against an expected string fails.
     */
    static String text(RecyclerView list, String clerk, int id) {
        int i = row(list, R.id.tv_emp_name, clerk);
        return i < 0 ? null : ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }
}
