/*
 * Opens the main activity on the settings tab, then walks the global menu (discount, receivable,
 * settlement) and the settings menu (staff, SMS, shops, back to global). It waits at each step
 * through shown until the target fragment is visible. The last step toggles the language switch
 * and checks the stored preference, the restart intent, the application locale and a resolved
 * string, in that order.
 */
package com.quarotro.wholesale.page.settings;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.click;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openMain;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static com.quarotro.wholesale.page.settings.SettingsTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.page.launch.StartActivity;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.settings.global.DiscountSettingsFragment;
import com.quarotro.wholesale.page.settings.global.ReceivableFragment;
import com.quarotro.wholesale.page.settings.global.user.UserInfoFragment;
import com.quarotro.wholesale.page.settings.shop.ShopListFragment;
import com.quarotro.wholesale.page.settings.transfer.SettlementFragment;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "settings" and "set-sms" in the running app: the settings tab with its
 * left menu (global, staff, SMS, shops) and the global settings' own menu (user, discount,
 * receivable, settlement); then the language switch, which stores the language and restarts the
 * app from StartActivity in traditional Chinese.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class SettingsJobTest {

    @Test
    public void moveThroughTheMenusThenSwitchTheLanguage() throws Exception {
        try (ActivityController<MainActivity> c = openMain()) {
            MainActivity main = c.get();
            click(main.findViewById(R.id.rb_setting));
            // Opening the settings tab shows SettingsFragment with the global settings and user
            // info as its first content.
            SettingsFragment settings = shown(main, SettingsFragment.class);
            GlobalSettingsFragment global = shown(main, GlobalSettingsFragment.class);
            // The user name comes from the server, so the test waits for it; the store name is
            // checked right after.
            waitFor("user shown", () -> "王老板".equals(global.tvUserName.getText().toString()), 10000);
            assertEquals("总店", global.tvStoreName.getText().toString());
            shown(main, UserInfoFragment.class);

            // the global settings' own menu
            click(global.tvDiscountSettings);
            shown(main, DiscountSettingsFragment.class);
            click(global.tvReceivable);
            shown(main, ReceivableFragment.class);
            click(global.rlTransferContent);
            shown(main, SettlementFragment.class);

            // the settings menu: staff, SMS (its list screen), shops, back to global
            click(settings.rbStaffManagement);
            // The staff list fills from the server, so the test waits for at least one entry.
            StaffManagementFragment staff = shown(main, StaffManagementFragment.class);
            waitFor("staff listed", () -> staff.staffList.size() > 0, 10000);
            click(settings.rbSmsSettings);
            SmsSettingsFragment sms = shown(main, SmsSettingsFragment.class);
            assertNotNull(sms.rvMember.getAdapter());
            click(settings.rbStoreManagement);
            ShopListFragment shops = shown(main, ShopListFragment.class);
            click(settings.rbGlobalSettings);
            // Going back to global only counts once global is visible and the shops and staff
            // screens are hidden.
            waitFor("global again", () -> global.isVisible() && !shops.isVisible() && !staff.isVisible(), 5000);

            // the language switch restarts the app from its start screen
            assertEquals(false, global.cbSwitchLanguage.isChecked());
            click(global.cbSwitchLanguage);
            // The default "ch" is returned when nothing is stored, so the assert fails unless the
            // click saved "zh_rTW".
            assertEquals("zh_rTW", SharedPreferencesUtil.getString(main, "language", "ch"));
            // getNextStartedActivity pops the intent the switch started; null means no restart.
            Intent restart = shadowOf(main).getNextStartedActivity();
            assertNotNull("no restart", restart);
            assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
            // CLEAR_TASK must be set, so the restart replaces the current task instead of stacking
            // on it.
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertEquals(Locale.TRADITIONAL_CHINESE,
                    BaseApplication.getInstance().getResources().getConfiguration().getLocales().get(0));
            // Resolving a string through the activity shows that the traditional Chinese resources
            // are really in use, not only the locale value.
            assertEquals("已經到底了", main.getString(R.string.is_bottom));
        }
    }
}
