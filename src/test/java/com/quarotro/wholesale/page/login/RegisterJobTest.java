/*
 * Registers a new merchant through the register page and then logs in with that account. The entry
 * is hidden on this device, so the login screen is opened with the isTry extra, which brings up
 * the register page. The form is filled in with the SMS code read from the server's log, the
 * success dialog is confirmed, and the test waits to be back on the login screen before logging
 * in. Waits and clicks come from StartTestSupport.
 */
package com.quarotro.wholesale.page.login;

import static com.quarotro.wholesale.page.login.StartTestSupport.click;
import static com.quarotro.wholesale.page.login.StartTestSupport.confirmButton;
import static com.quarotro.wholesale.page.login.StartTestSupport.find;
import static com.quarotro.wholesale.page.login.StartTestSupport.fragment;
import static com.quarotro.wholesale.page.login.StartTestSupport.logIn;
import static com.quarotro.wholesale.page.login.StartTestSupport.smsCode;
import static com.quarotro.wholesale.page.login.StartTestSupport.unique;
import static com.quarotro.wholesale.page.login.StartTestSupport.waitFor;
import static com.quarotro.wholesale.page.login.StartTestSupport.watchServerLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "register", behind the device check that hides its entry: the login screen
 * opened as a trial ("isTry") starts the register page, as the code does; a merchant fills it in
 * with the SMS code from the server's log, confirms 注册成功, is back on the login screen and logs
 * in with the new account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class RegisterJobTest {

    @Test
    public void registerAMerchantThenLogIn() throws Exception {
        // Starts capturing the server's log before the code is requested, so the SMS line is there
        // to read.
        watchServerLog();
        // One suffix tags the shop name, mobile and address, so repeated runs do not clash.
        String tag = unique();
        String mobile = "13600" + tag;
        // The launcher is skipped; LoginActivity is built directly with isTry set.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class).putExtra("isTry", true);
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class, intent).setup()) {
            LoginActivity login = c.get();
            // The entry is GONE here, so the register page can only come from isTry.
            assertEquals("the register entry shows on this device", View.GONE,
                    fragment(login, UserLoginFragment.class).getView().findViewById(R.id.lin_register).getVisibility());
            // Waits up to 10 s for the register fragment to exist and have its view.
            View page = fragment(login, UserRegisterFragment.class).getView();
            ((EditText) page.findViewById(R.id.et_shop_name)).setText("新店" + tag);
            ((EditText) page.findViewById(R.id.et_loginName)).setText("赵老板");
            ((EditText) page.findViewById(R.id.et_mobile)).setText(mobile);
            ((EditText) page.findViewById(R.id.et_shop_address)).setText("示例路" + tag + "号");
            // Asks the server to send a code for the mobile typed above.
            click(page.findViewById(R.id.tv_validate));
            waitFor("SMS code in the server's log", () -> smsCode(mobile) != null, 10000);
            ((EditText) page.findViewById(R.id.et_validate)).setText(smsCode(mobile));
            ((EditText) page.findViewById(R.id.et_set_password)).setText("abc123");
            ((CheckBox) page.findViewById(R.id.check_box)).setChecked(true);
            click(page.findViewById(R.id.btn_register));

            // Confirms the 注册成功 dialog that DialogHelper shows under the tag "DialogTest".
            click(confirmButton(login));
            // Both conditions are needed: the register page removed and the login page visible
            // again.
            waitFor("back on the login screen", () -> find(login.getSupportFragmentManager(), UserRegisterFragment.class) == null
                    && find(login.getSupportFragmentManager(), UserLoginFragment.class).isVisible(), 10000);
            // Logs in with the boss role (true), since the new account is a merchant.
            assertNotNull("the new account did not log in", logIn(login, mobile, "abc123", true));
        }
    }
}
