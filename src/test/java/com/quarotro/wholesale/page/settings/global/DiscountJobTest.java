/*
 * Drives the running app as the boss user to check that the discount switch and wipe-zero settings
 * reach the server and change a sale's total. The switch is flipped and then flipped back, and
 * each time the test waits until both the server and the screen's own loaded setting agree.
 * Wipe-zero is then set, and a one-item sale is checked. Because the server is shared, the finally
 * block sets wipe-zero back to "0" whatever happens. setting and wipeZero fetch fresh settings on
 * each call, so the polling lambdas see the server's changes.
 */
package com.quarotro.wholesale.page.settings.global;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.BOSS;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.PASSWORD;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.addProduct;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.checkout;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.click;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.json;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openSaleTab;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.pick;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.unique;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static com.quarotro.wholesale.page.settings.SettingsTestSupport.mustLogin;
import static com.quarotro.wholesale.page.settings.SettingsTestSupport.shown;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.sale.SaleAccountFragment;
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
 * Job "set-discount": in settings the discount switch is turned on and off again
 * and wipe-zero is set to 抹角, each stored on the server; a sale of 12.34 then asks for 12.00.
 * The wipe-zero setting is put back afterwards (the server is shared by the tests).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class DiscountJobTest {

    @Test
    public void discountSwitchAndWipeZeroFollowedByASale() throws Exception {
        WholeSaleServiceApi api = backend();
        String code = "DZ" + unique();
        // The unique suffix keeps this product code apart from products that other tests add to
        // the shared server.
        addProduct(api, code, 1234, 5, 5);
        try (ActivityController<MainActivity> c = mustLogin(BOSS, PASSWORD, true)) {
            MainActivity main = c.get();
            click(main.findViewById(R.id.rb_setting));
            GlobalSettingsFragment global = shown(main, GlobalSettingsFragment.class);

            click(main.findViewById(R.id.tv_discount_settings));
            DiscountSettingsFragment discount = shown(main, DiscountSettingsFragment.class);
            // Waits for the fragment to load its setting first, because otherwise the checkbox
            // could show its default state rather than the stored one.
            waitFor("discount setting read", () -> discount.discountSetting != null, 10000);
            // Recording the starting state lets the test run whichever way the server was left. If
            // the switch starts on, the first click expects "0" and the second expects "1".
            boolean on = discount.cbWarehousing.isChecked();
            // The wait checks the server and also the fragment's reloaded discountSetting, so a
            // value that changed only locally does not pass.
            click(discount.cbWarehousing);
            // stored, and read back by the screen (which reloads the settings after a change)
            waitFor("discount switch stored", () -> (on ? "0" : "1").equals(setting(api).getDiscount_setting().getValue())
                    && (on ? "0" : "1").equals(discount.discountSetting.getValue()), 10000);
            // The second click returns the switch to its starting value, so the shared server
            // keeps its discount setting.
            click(discount.cbWarehousing);
            waitFor("discount switch stored back", () -> (on ? "1" : "0").equals(setting(api).getDiscount_setting().getValue())
                    && (on ? "1" : "0").equals(discount.discountSetting.getValue()), 10000);

            click(main.findViewById(R.id.tv_receivable));
            ReceivableFragment receivable = shown(main, ReceivableFragment.class);
            // The try/finally resets wipe-zero even when the sale checks below fail or time out.
            try {
                // As the following waits show, the first radio button stores the value "1" and the
                // settings menu then shows the no_jiao text.
                click(receivable.radioButton1);
                waitFor("wipe zero stored", () -> "1".equals(wipeZero(api).getValue()), 10000);
                waitFor("shown in the menu", () -> main.getString(R.string.no_jiao)
                        .equals(((android.widget.TextView) main.findViewById(R.id.tv_receivable_type)).getText().toString()), 10000);

                // a sale of 12.34 asks for 12.00
                click(main.findViewById(R.id.rb_sale));
                SaleNewFragment sale = openSaleTab(main);
                SaleRightFragment right = com.quarotro.wholesale.page.sale.SaleTestSupport.find(sale.getChildFragmentManager(), SaleRightFragment.class);
                pick(main, right, code, "红色", 1);
                SaleAccountFragment account = checkout(sale);
                EditText cash = account.getView().findViewById(R.id.edt_carsh);
                // The cash field waits for 12.00: wipe-zero drops the 0.34 from the 12.34 sale.
                waitFor("wiped total", () -> "12.00".equals(cash.getText().toString()), 5000);
            } finally {
                // Reading the setting again gives the current settingsId and parentId, which the
                // update call needs to address the same child setting.
                SettingEntity.SpecialCostBean.ChildSettingsBean wipe = wipeZero(api);
                Map<String, Object> back = new HashMap<>();
                back.put("settingsId", wipe.getSettingsId());
                back.put("parentId", wipe.getParentId());
                back.put("value", "0");
                ok(api.settingsCheck(json(back)).blockingFirst());
            }
        }
    }

    static SettingEntity setting(WholeSaleServiceApi api) {
        // blockingFirst waits for the first response, and ok unwraps it into the settings.
        return ok(api.settings().blockingFirst());
    }

    static SettingEntity.SpecialCostBean.ChildSettingsBean wipeZero(WholeSaleServiceApi api) {
        // Returns the first special-cost child whose code is wipe_zero.
        for (SettingEntity.SpecialCostBean.ChildSettingsBean child : setting(api).getSpecial_cost().getChildSettings()) {
            if ("wipe_zero".equals(child.getCode())) {
                return child;
            }
        }
        // Fails the test outright instead of returning null, which would otherwise surface later
        // as a NullPointerException inside a polling lambda.
        throw new AssertionError("no wipe_zero setting");
    }
}
