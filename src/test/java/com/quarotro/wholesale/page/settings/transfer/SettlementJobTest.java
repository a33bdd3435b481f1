/*
 * Drives the transfer-settlement settings screen through a logged-in session and checks each
 * choice in two places: on the server through rule(), which reads the stored settlement method
 * straight from the backend, and on the rule list's labels. The proportion, amount and
 * fixed-amount pages are each opened from the rule list, saved, and left to return to it, so the
 * list fragment captured once is reused throughout. The stored value reads as a mode number and
 * the entered figure, for example "1,5" after saving 5 as a proportion.
 */
package com.quarotro.wholesale.page.settings.transfer;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.BOSS;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.PASSWORD;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.click;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.lastToast;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.showed;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static com.quarotro.wholesale.page.settings.SettingsTestSupport.mustLogin;
import static com.quarotro.wholesale.page.settings.SettingsTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "set-settlement": in settings → 调拨结算 the rule is set by proportion, by amount
 * and as a fixed amount (an empty value is refused with the code's own message), each stored on
 * the server and shown again on the rule list, and finally set back to no settlement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class SettlementJobTest {

    @Test
    public void proportionAmountFixedThenNone() throws Exception {
        WholeSaleServiceApi api = backend();
        try (ActivityController<MainActivity> c = mustLogin(BOSS, PASSWORD, true)) {
            MainActivity main = c.get();
            click(main.findViewById(R.id.rb_setting));
            click(main.findViewById(R.id.rl_transfer_content));
            SettlementFragment rules = shown(main, SettlementFragment.class);
            // The rule list loads its current method asynchronously; clicking a row before
            // settlementMethod is set could open a page against an unread rule.
            waitFor("rule read", () -> rules.settlementMethod != null, 10000);

            click(rules.getView().findViewById(R.id.rl_settlement_proportion));
            SettlementProportionFragment proportion = shown(main, SettlementProportionFragment.class);
            proportion.edtSettlementProportion.setText("");
            click(proportion.getView().findViewById(R.id.tv_settlement_proportion_save));
            // An empty field is refused locally with a toast, so nothing is sent and the wait
            // below still starts from the old server value.
            assertTrue(lastToast(), showed("加收固定比例不能为空"));
            proportion.edtSettlementProportion.setText("5");
            click(proportion.getView().findViewById(R.id.tv_settlement_proportion_save));
            // Both conditions are needed: the server may hold "1,5" before the list label is
            // refreshed, and the label alone would not prove the save reached the backend.
            waitFor("proportion stored", () -> "1,5".equals(rule(api)) && "5".equals(rules.tvSettlementProportion.getText().toString()), 10000);

            click(rules.getView().findViewById(R.id.rl_settlement_amount));
            SettlementAmountFragment amount = shown(main, SettlementAmountFragment.class);
            amount.edtSettlementAmount.setText("");
            click(amount.getView().findViewById(R.id.tv_settlement_amount_save));
            assertTrue(lastToast(), showed("加收固定金额不能为空"));
            amount.edtSettlementAmount.setText("3");
            click(amount.getView().findViewById(R.id.tv_settlement_amount_save));
            // Switching to the amount mode clears the proportion label, so only the active mode
            // shows a figure.
            waitFor("amount stored", () -> "2,3".equals(rule(api)) && "3".equals(rules.tvSettlementAmount.getText().toString())
                    && rules.tvSettlementProportion.getText().length() == 0, 10000);

            click(rules.getView().findViewById(R.id.rl_settlement_fixed_amount));
            SettlementFixAmountFragment fixed = shown(main, SettlementFixAmountFragment.class);
            fixed.edtSettlementFixedAmount.setText("20");
            click(fixed.getView().findViewById(R.id.tv_settlement_fixed_amount_save));
            // No empty-value check is made here; 20 is typed straight in and stored as "3,20".
            waitFor("fixed stored", () -> "3,20".equals(rule(api)) && "20".equals(rules.tvSettlementFixedAmount.getText().toString()), 10000);

            // The fixed-amount page must be gone and the list visible again before
            // rl_no_settlement can be clicked.
            waitFor("back on the rule list", () -> rules.isVisible(), 5000);
            click(rules.getView().findViewById(R.id.rl_no_settlement));
            waitFor("no settlement stored", () -> "0,0".equals(rule(api)), 10000);
            // The marker icon of the no-settlement row becomes visible once that mode is chosen.
            assertEquals(View.VISIBLE, rules.ivNoSettlement.getVisibility());
        }
    }

    /**
     * Blocks on the first settings emission and returns the settlement method's value string,
     * independent of anything the UI shows.
     */
    static String rule(WholeSaleServiceApi api) {
        return ok(api.settings().blockingFirst()).getSettlement_method().getValue();
    }
}
