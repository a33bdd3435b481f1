/*
 * Runs the forgotten-password flow end to end against the backend: a staff account is created
 * through the API, then reset through the login screen's page using the SMS code read from the
 * server's log. Then the old password gets the server's refusal toast and the new one opens the
 * main screen. It leans on StartTestSupport for the splash-to-login start, clicks, looper waits
 * and the log capture.
 */
package com.quarotro.wholesale.page.login;

import static com.quarotro.wholesale.page.login.StartTestSupport.BOSS;
import static com.quarotro.wholesale.page.login.StartTestSupport.PASSWORD;
import static com.quarotro.wholesale.page.login.StartTestSupport.api;
import static com.quarotro.wholesale.page.login.StartTestSupport.click;
import static com.quarotro.wholesale.page.login.StartTestSupport.fragment;
import static com.quarotro.wholesale.page.login.StartTestSupport.json;
import static com.quarotro.wholesale.page.login.StartTestSupport.logIn;
import static com.quarotro.wholesale.page.login.StartTestSupport.ok;
import static com.quarotro.wholesale.page.login.StartTestSupport.smsCode;
import static com.quarotro.wholesale.page.login.StartTestSupport.splashToLogin;
import static com.quarotro.wholesale.page.login.StartTestSupport.tapLogin;
import static com.quarotro.wholesale.page.login.StartTestSupport.toasted;
import static com.quarotro.wholesale.page.login.StartTestSupport.unique;
import static com.quarotro.wholesale.page.login.StartTestSupport.waitFor;
import static com.quarotro.wholesale.page.login.StartTestSupport.watchServerLog;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.dialog.Md5Utils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "forgotten password": a staff member who forgot the password opens 忘记密码 on
 * the login screen, gets the SMS code (from the server's log), sets a new password and is back on
 * the login screen; the old password no longer logs in, the new one does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class ForgetPasswordJobTest {

    @Test
    public void resetThePasswordWithTheSmsCodeThenLogIn() throws Exception {
        // The log must be captured before the code is requested, or the SMS line is missed.
        watchServerLog();
        // A unique suffix keeps this mobile apart from accounts left on the shared server by
        // earlier runs.
        String mobile = "13700" + unique();
        Map<String, Object> staff = new HashMap<>();
        staff.put("mobile", mobile);
        // The server keeps the password as an MD5 hex digest, the same form token() sends at
        // login.
        staff.put("password", Md5Utils.md5Hex("123456"));
        staff.put("empName", "钱店员");
        staff.put("empType", 3);
        staff.put("enable", 1);
        // ok fails the test unless the server reports success.
        ok(api(BOSS, PASSWORD, 1).addStaff(json(staff)).blockingFirst());

        // try-with-resources closes the login activity's controller when the test ends, even on
        // failure.
        try (ActivityController<LoginActivity> c = splashToLogin()) {
            LoginActivity login = c.get();
            // click first waits out the 600 ms double-click guard, then runs the looper.
            click(fragment(login, UserLoginFragment.class).getView().findViewById(R.id.tv_forget_password));
            View page = fragment(login, UserForgetPasswordFragment.class).getView();
            ((EditText) page.findViewById(R.id.et_mobile)).setText(mobile);
            click(page.findViewById(R.id.tv_validate));
            // Polls for up to 10 s while the looper runs; the code only appears once the server
            // has handled the request.
            waitFor("SMS code in the server's log", () -> smsCode(mobile) != null, 10000);
            ((EditText) page.findViewById(R.id.et_validate)).setText(smsCode(mobile));
            ((EditText) page.findViewById(R.id.et_set_password)).setText("654321");
            ((EditText) page.findViewById(R.id.et_set_password_com)).setText("654321");
            click(page.findViewById(R.id.btn_sure));
            // Done only when the success toast has shown and the reset page has left the fragment
            // tree.
            waitFor("password reset", () -> toasted(login.getString(R.string.get_psw_success))
                    && StartTestSupport.find(login.getSupportFragmentManager(), UserForgetPasswordFragment.class) == null, 10000);

            // tapLogin instead of logIn, because the old password is expected to leave the login
            // screen in place.
            tapLogin(login, mobile, "123456", false);
            waitFor("the old password refused", () -> toasted("账号或密码错误"), 10000);
            // logIn waits up to 20 s for an intent to the main screen; null means the new password
            // did not log in.
            assertNotNull("the new password does not log in", logIn(login, mobile, "654321", false));
        }
    }
}
