/*
 * Sets the member points rules through MemberPointsFragment, checks each saved rule on the server,
 * and then checks that a cash sale to a member earns points by the new rule. rule reads a rule's
 * stored value by its code from the member points settings, and setRule writes a value back
 * through settingsCheck. The five rule values are read before the activity opens and are written
 * back in the finally block whether the test passes or fails. The expected 30 points follow from a
 * 100.00 sale at 3 points for every 10 yuan.
 */
package com.quarotro.wholesale.page.settings.global.points;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.addMember;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.addProduct;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.checkout;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.chooseMember;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.click;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.find;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.json;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.lastToast;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openMain;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openSaleTab;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.pick;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.settle;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.showed;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.unique;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.MemberDetailBean;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.sale.SaleLeftFragment;
import com.quarotro.wholesale.page.sale.SaleNewFragment;
import com.quarotro.wholesale.page.sale.SaleRightFragment;
import com.quarotro.wholesale.page.settings.GlobalSettingsFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "set-points" in settings → 会员积分 of the running app: the gift rule is set
 * to 3 points for every 10 yuan spent (and 5 for every 100 recharged), with gifts switched on, and
 * the deduction to 50 points a yuan up to 30%; a later sale of 100.00 to a member of the base level
 * then earns 30 points on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class PointsJobTest {

    /**
     * The order matters: the rules have to be saved on the server before the sale, because the
     * points are awarded by the server at settlement.
     */
    @Test
    public void giftRuleSetOnScreenGivesPointsOnALaterSale() throws Exception {
        WholeSaleServiceApi api = backend();
        String tag = unique();
        // Prices are in fen, so 10000 is the 100.00 that the sale and the points check rely on.
        addProduct(api, "PT" + tag, 10000, 5, 5);   // 100.00 a piece
        MemberDataBean member = addMember(api, "积分客" + tag, "13740" + tag);
        // The points are compared relative to this starting total, so the check does not depend on
        // what the member held before.
        long before = ok(api.memberDetail("" + member.getMemberId()).blockingFirst()).getTotalPoints();
        String[] codes = {"consumption_gift", "top_up_gift", "points_switch", "deduction", "deduction_limit"};
        String[] saved = new String[codes.length];
        // Every rule is captured before any change, which gives the finally block the values to
        // restore. If a read fails here, the try has not begun and nothing is restored.
        for (int i = 0; i < codes.length; i++) {
            saved[i] = rule(api, codes[i]);
        }

        try (ActivityController<MainActivity> c = openMain()) {
            MainActivity main = c.get();
            click(main.findViewById(R.id.rb_setting));
            waitFor("settings", () -> find(main.getSupportFragmentManager(), GlobalSettingsFragment.class) != null, 10000);
            GlobalSettingsFragment settings = find(main.getSupportFragmentManager(), GlobalSettingsFragment.class);
            click(settings.getView().findViewById(R.id.tv_member_points));
            MemberPointsFragment points = find(main.getSupportFragmentManager(), MemberPointsFragment.class);
            // The edit waits for the current rule to be shown, so a late load cannot overwrite the
            // fields that are typed next.
            waitFor("rules shown", () -> points.tvConsumption.getText().length() > 0, 10000);

            // the code's own check: a rule needs both numbers
            click(points.ivGive);
            assertEquals(View.VISIBLE, points.etConsumption.getVisibility());
            points.etConsumption.setText("");
            click(points.tvPreservation);
            assertTrue(lastToast(), showed("请设置赠送规则"));

            // 3 points for every 10 yuan spent, 5 for every 100 recharged; a leading 0 is dropped
            points.etConsumption.setText("010");
            assertEquals("10", points.etConsumption.getText().toString());
            points.etConsumptionGive.setText("3");
            points.etRecharge.setText("100");
            points.etRechargeGive.setText("5");
            click(points.tvPreservation);
            // A successful save shows the new numbers in the text views and hides the edit field
            // again, setting it to INVISIBLE.
            waitFor("rule saved", () -> "10".equals(points.tvConsumption.getText().toString())
                    && "3".equals(points.tvConsumptionGive.getText().toString())
                    && points.etConsumption.getVisibility() == View.INVISIBLE, 10000);
            // The box is clicked only when it is unchecked, because clicking it while checked
            // would switch gifts off. The wait reads the server until points_switch starts with
            // "1".
            if (!points.cbGive.isChecked()) {
                click(points.cbGive);
                waitFor("gifts on", () -> rule(api, "points_switch").startsWith("1"), 10000);
            }
            // Both gift rules are stored on the server as "base,gift", exactly as typed.
            assertEquals("10,3", rule(api, "consumption_gift"));
            assertEquals("100,5", rule(api, "top_up_gift"));

            // deduction: 50 points for 1 yuan, at most 30% of an order
            click(points.ivDeduction);
            points.etDeduction.setText("50");
            points.etUpperLimit.setText("30");
            click(points.tvDeductionPreservation);
            waitFor("deduction saved", () -> "50".equals(points.tvDeduction.getText().toString())
                    && "30".equals(points.tvUpperLimit.getText().toString()), 10000);
            // The deduction rules are stored as single numbers: points per yuan and the percentage
            // limit.
            assertEquals("50", rule(api, "deduction"));
            assertEquals("30", rule(api, "deduction_limit"));

            // a later sale of 100.00 to the member, in cash
            SaleNewFragment sale = openSaleTab(main);
            pick(main, find(sale.getChildFragmentManager(), SaleRightFragment.class), "PT" + tag, "均色", 1);
            chooseMember(find(sale.getChildFragmentManager(), SaleLeftFragment.class), member.getMobile());
            settle(sale, checkout(sale));

            MemberDetailBean after = ok(api.memberDetail("" + member.getMemberId()).blockingFirst());
            // The member's accumulated consumption is in fen: 10000 is the one piece at 100.00.
            assertEquals(10000L, after.getAddupConsumeAmount());
            // At 3 points for every 10 yuan, 100.00 gives 100 / 10 × 3 = 30 points on top of the
            // starting total.
            assertEquals(before + 30, after.getTotalPoints());
        } finally {
            // the stand-in is shared by the tests of this run: the rules go back as they were
            for (int i = 0; i < codes.length; i++) {
                // The rules are restored in the order they were read, so the other tests on the
                // same backend see the rules as they were.
                setRule(api, codes[i], saved[i]);
            }
        }
    }

    /**
     * Writes the value into every child setting whose code matches, using that setting's
     * settingsId and parentId. An unknown code makes no call at all.
     */
    static void setRule(WholeSaleServiceApi api, String code, String value) {
        for (SettingEntity.PrinterSettingBean.LableLayoutAttributeBean bean
                : ok(api.settings().blockingFirst()).getMember_points_setting().getChildSettings()) {
            if (code.equals(bean.getCode())) {
                Map<String, Object> body = new HashMap<>();
                body.put("settingsId", bean.getSettingsId());
                body.put("parentId", bean.getParentId());
                body.put("value", value);
                ok(api.settingsCheck(json(body)).blockingFirst());
            }
        }
    }

    /** The stored value of a points rule on the server. */
    static String rule(WholeSaleServiceApi api, String code) {
        // Settings are fetched fresh on every call, which lets the wait on points_switch see the
        // change made by the checkbox.
        SettingEntity settings = ok(api.settings().blockingFirst());
        for (SettingEntity.PrinterSettingBean.LableLayoutAttributeBean bean : settings.getMember_points_setting().getChildSettings()) {
            if (code.equals(bean.getCode())) {
                return bean.getValue();
            }
        }
        // A missing code fails the test instead of returning null, so a renamed rule cannot pass
        // unnoticed.
        throw new AssertionError("no rule " + code);
    }
}
