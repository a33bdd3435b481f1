package com.quarotro.wholesale.page.login;

import static com.quarotro.wholesale.page.login.StartTestSupport.BOSS;
import static com.quarotro.wholesale.page.login.StartTestSupport.PASSWORD;
import static com.quarotro.wholesale.page.login.StartTestSupport.STAFF;
import static com.quarotro.wholesale.page.login.StartTestSupport.assertNoticeInForce;
import static com.quarotro.wholesale.page.login.StartTestSupport.fragment;
import static com.quarotro.wholesale.page.login.StartTestSupport.lastToast;
import static com.quarotro.wholesale.page.login.StartTestSupport.logInToMain;
import static com.quarotro.wholesale.page.login.StartTestSupport.splashToLogin;
import static com.quarotro.wholesale.page.login.StartTestSupport.started;
import static com.quarotro.wholesale.page.login.StartTestSupport.tapLogin;
import static com.quarotro.wholesale.page.login.StartTestSupport.toasted;
import static com.quarotro.wholesale.page.login.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.main.MainFragment;
import com.valnono.haide.lib_common.cache.CacheManager;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "log in": from the splash's login screen, the boss and the staff account of
 * the server's settings file reach the main screen with the menus their permissions allow (the
 * staff account has no 设置), under the expiry notice; a wrong password shows the server's message; the
 * password field hides what is typed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class LoginJobTest {

    @Test
    public void bossAndStaffLogInWrongPasswordIsRefused() throws Exception {
        try (ActivityController<LoginActivity> login = splashToLogin()) {
            EditText password = fragment(login.get(), UserLoginFragment.class).getView().findViewById(R.id.et_password);
            assertTrue("the password shows as typed", password.getTransformationMethod() instanceof PasswordTransformationMethod);
            tapLogin(login.get(), BOSS, "654321", true);
            waitFor("the server's message", () -> toasted("账号或密码错误"), 10000);
            assertNull("a wrong password opened the main screen", started(login.get(), MainActivity.class, 1000));
        }

        try (ActivityController<MainActivity> c = logInToMain(BOSS, PASSWORD, true)) {
            View menu = fragment(c.get(), MainFragment.class).getView();
            assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_sale).getVisibility());
            assertEquals(View.VISIBLE, menu.findViewById(R.id.lin_data).getVisibility());
            assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_setting).getVisibility());
            assertNoticeInForce(c.get());
        }

        try (ActivityController<MainActivity> c = logInToMain(STAFF, PASSWORD, false)) {
            View menu = fragment(c.get(), MainFragment.class).getView();
            assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_sale).getVisibility());
            assertEquals(View.VISIBLE, menu.findViewById(R.id.lin_data).getVisibility());
            assertEquals(lastToast(), View.GONE, menu.findViewById(R.id.ll_setting).getVisibility());
            assertTrue(menu.findViewById(R.id.blank10).getVisibility() == View.VISIBLE);
            assertNoticeInForce(c.get());
        }
    }

    /**
     * The login that the screens read back (the stock rights, the clerk of a stock take or a
     * transfer) outlives the main screen's view: its teardown drops the cache's memory copy, so
     * the login must have been written to disk, shop bank card included.
     */
    @Test
    public void loginOutlivesTheMainScreensView() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (ActivityController<MainActivity> c = logInToMain(BOSS, PASSWORD, true)) {
            c.recreate();
            LoginInfoBean login = (LoginInfoBean) CacheManager.getCache(context, CacheManager.buildKeyByUser(context, "yidiantong"));
            assertNotNull("the login was lost with the main screen's view", login);
            assertEquals(BOSS, login.getMobile());
        }
    }

    /** A login with 记住密码 left unticked keeps no password in the preferences. */
    @Test
    public void loginWithoutRememberPasswordKeepsNoPassword() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (ActivityController<MainActivity> c = logInToMain(BOSS, PASSWORD, true)) {
            assertEquals("", SharedPreferencesUtil.getString(context, "userLoginPwd"));
        }
    }
}
