package com.quarotro.wholesale.page.settings;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.find;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.idle;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.json;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.lastToast;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.dialog.Md5Utils;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.login.LoginActivity;
import com.quarotro.wholesale.page.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Steps shared by the settings and statistics screen tests: logging in with any account through the
 * login screen or on the API, and waiting for a screen (fragment) to show.
 */
public final class SettingsTestSupport {

    private SettingsTestSupport() {
    }

    /**
     * Logs in through the login screen, as the boss (role 老板) or as staff (role 员工), and answers
     * the main screen that opens; null when the login screen stays (its toast tells why).
     */
    public static ActivityController<MainActivity> login(String user, String password, boolean boss) throws InterruptedException {
        Intent main = null;
        try (ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup()) {
            Activity activity = login.get();
            idle(1000);
            ((CompoundButton) activity.findViewById(boss ? R.id.rb_shoper : R.id.rb_worker)).performClick();
            ((EditText) activity.findViewById(R.id.et_loginName)).setText(user);
            ((EditText) activity.findViewById(R.id.et_password)).setText(password);
            // started activities are recorded app-wide: drop those of earlier screens first
            while (shadowOf(activity).getNextStartedActivity() != null) {
                idle(10);
            }
            Thread.sleep(600);  // BaseFragment.isFastDoubleClick
            activity.findViewById(R.id.btn_login).performClick();
            long end = System.currentTimeMillis() + 15000;
            while (main == null && System.currentTimeMillis() < end) {
                idle(100);
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() != null
                        && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    main = next;
                }
            }
        }
        if (main == null) {
            return null;
        }
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, main).setup();
        idle(3000);
        return home;
    }

    public static ActivityController<MainActivity> mustLogin(String user, String password, boolean boss) throws InterruptedException {
        ActivityController<MainActivity> main = login(user, password, boss);
        assertNotNull("login of " + user + " did not open the main screen; last toast: " + lastToast(), main);
        return main;
    }

    /** The app's API on the backend stand-in, logged in with this account (userType 1 boss, 3 staff). */
    public static WholeSaleServiceApi apiAs(String user, String password, int userType) {
        String url = TestBaseApplication.serverUrl();
        Map<String, Object> body = new HashMap<>();
        body.put("userType", userType);
        body.put("userName", user);
        body.put("clientTimeMillis", "" + System.currentTimeMillis());
        body.put("password", Md5Utils.md5Hex(password));
        String token = ok(client(url, null).login(json(body)).blockingFirst()).getToken();
        return client(url, token);
    }

    private static WholeSaleServiceApi client(String url, String token) {
        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(token == null
                ? chain.request() : chain.request().newBuilder().header("token", token).build())).build();
        return new Retrofit.Builder().baseUrl(url.endsWith("/") ? url : url + "/").client(http)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(WholeSaleServiceApi.class);
    }

    /** Waits until a fragment of this class is added, has its view and is visible, and answers it. */
    public static <T extends Fragment> T shown(FragmentActivity main, Class<T> cls) throws InterruptedException {
        waitFor(cls.getSimpleName() + " shown", () -> {
            T f = find(main.getSupportFragmentManager(), cls);
            return f != null && f.getView() != null && f.isVisible();
        }, 10000);
        idle(200);
        return find(main.getSupportFragmentManager(), cls);
    }
}
