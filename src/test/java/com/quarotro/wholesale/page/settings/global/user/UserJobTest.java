package com.quarotro.wholesale.page.settings.global.user;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.click;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.dialogView;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.json;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.lastToast;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.showed;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.unique;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static com.quarotro.wholesale.page.settings.SettingsTestSupport.login;
import static com.quarotro.wholesale.page.settings.SettingsTestSupport.mustLogin;
import static com.quarotro.wholesale.page.settings.SettingsTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.dialog.Md5Utils;
import com.quarotro.wholesale.page.login.LoginActivity;
import com.quarotro.wholesale.page.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "set-user": a staff member opens settings → 用户信息, sees their name, shop,
 * mobile and post, changes the password (empty fields and a wrong old password are refused) and
 * logs in again with the new one, while the old one no longer opens the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class UserJobTest {

    /**
     * Creates a staff account through the backend, logs in as that account, and checks the user
     * info screen. It then drives the password change through its three refusals and a successful
     * save, which starts LoginActivity. Afterwards the old password no longer logs in and the new
     * one does.
     */
    @Test
    public void changePasswordThenLogInWithIt() throws Exception {
        String mobile = "13620" + unique().substring(1);
        Map<String, Object> staff = new HashMap<>();
        staff.put("mobile", mobile);
        // The staff record is given the MD5 hex of the password, while the login screens and the
        // change screen take the plain text.
        staff.put("password", Md5Utils.md5Hex("111111"));
        staff.put("empName", "赵店员");
        // An empType of 3 is the post that the info screen shows as R.string.staff_emp.
        staff.put("empType", 3);
        staff.put("enable", 1);
        ok(backend().addStaff(json(staff)).blockingFirst());

        try (ActivityController<MainActivity> c = mustLogin(mobile, "111111", false)) {
            MainActivity main = c.get();
            click(main.findViewById(R.id.rb_setting));
            UserInfoFragment info = shown(main, UserInfoFragment.class);
            // The mobile appearing is the sign that the user info has loaded; the other fields are
            // read only after it.
            waitFor("user info", () -> mobile.equals(info.tvMobile.getText().toString()), 10000);
            assertEquals("赵店员", info.tvUserName.getText().toString());
            assertEquals("总店", info.tvStoreName.getText().toString());
            assertEquals(main.getString(R.string.staff_emp), info.tvPost.getText().toString());

            click(info.tvChangePassword);
            ChangePasswordFragment change = shown(main, ChangePasswordFragment.class);
            // With every field empty, the first check to fail is the one for the old password.
            click(change.tvPreservation);
            assertTrue(lastToast(), showed("请输入原密码"));
            change.etOldPassWord.setText("999999");
            change.etNewPassWord.setText("222222");
            // The mismatched confirmation is refused on the device before any request, which is
            // why an assert follows right away.
            change.etConfirmPassword.setText("222223");
            click(change.tvPreservation);
            assertTrue(lastToast(), showed("新密码不一致，请重新输入"));
            change.etConfirmPassword.setText("222222");
            click(change.tvPreservation);
            // A wrong old password is detected only by the server, so the toast is waited for
            // rather than asserted at once.
            waitFor("wrong old password refused", () -> showed("原密码不正确"), 10000);

            change.etOldPassWord.setText("111111");
            click(change.tvPreservation);
            // After a successful change a confirm dialog appears, and accepting it is what starts
            // the login screen.
            click(dialogView(main).findViewById(R.id.beta_confirm_button));
            // Robolectric records started activities instead of launching them, so the next intent
            // shows where the app went.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertNotNull("no login screen after the change", next);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }

        // The old password is checked after the activity has closed, and login with it must return
        // null.
        assertNull("the old password still logs in", login(mobile, "111111", false));
        try (ActivityController<MainActivity> again = mustLogin(mobile, "222222", false)) {
            assertNotNull(again.get().findViewById(R.id.rb_setting));
        }
    }
}
