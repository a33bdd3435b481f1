package com.quarotro.wholesale.page.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.dialog.Md5Utils;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.widget.CommonServiceNoticeDialog;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Steps shared by the start-chain tests (login, register, forgotten password, workbench, guide,
 * push): the splash → login screen → main screen chain as a launcher starts it, the server's log
 * (where the backend stand-in prints the SMS codes it does not send), the app's API on the
 * stand-in, and waits that let the main looper run while the server answers. The other screens'
 * supports (order, sale, purchase, settings) extend it for these steps, so their tests import
 * them under the support's own name.
 */
public class StartTestSupport {

    public static final String BOSS = "13800000000";
    public static final String STAFF = "13900000000";
    public static final String PASSWORD = "123456";

    /** The number keys 0-9 of the entry dialogs and keypads. */
    public static final int[] KEYS = {R.id.tv_num_zero, R.id.tv_num_one, R.id.tv_num_two, R.id.tv_num_three, R.id.tv_num_four,
            R.id.tv_num_five, R.id.tv_num_six, R.id.tv_num_seven, R.id.tv_num_eight, R.id.tv_num_nine};

    protected StartTestSupport() {
    }

    /** A short suffix, so that data made by one test doesn't meet another's on the shared stand-in. */
    public static String unique() {
        String n = Long.toString(System.nanoTime());
        return n.substring(n.length() - 6);
    }

    // ---------------------------------------------------------------- screens

    /**
     * Starts the manifest's launcher activity (the splash, with the location permission granted)
     * and answers the login screen it moves on to.
     */
    public static ActivityController<LoginActivity> splashToLogin() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertNotNull("no launcher activity", launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Intent login;
        try (ActivityController<? extends Activity> splash = Robolectric.buildActivity(cls, launch).setup()) {
            login = started(splash.get(), LoginActivity.class, 5000);
        }
        assertNotNull("the splash did not open the login screen", login);
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class, login).setup();
        idle(500);
        return c;
    }

    /**
     * Types the account on the login screen, picks the role (老板 / 员工) and taps 登录; answers the
     * main screen's intent, or null when the login screen stays.
     */
    public static Intent logIn(LoginActivity login, String user, String password, boolean boss) throws InterruptedException {
        tapLogin(login, user, password, boss);
        return started(login, MainActivity.class, 20000);
    }

    /** Types the account, picks the role and taps 登录. */
    public static void tapLogin(LoginActivity login, String user, String password, boolean boss) throws InterruptedException {
        View page = fragment(login, UserLoginFragment.class).getView();
        ((CompoundButton) page.findViewById(boss ? R.id.rb_shoper : R.id.rb_worker)).performClick();
        ((EditText) page.findViewById(R.id.et_loginName)).setText(user);
        ((EditText) page.findViewById(R.id.et_password)).setText(password);
        click(page.findViewById(R.id.btn_login));
    }

    /** Splash, login with the account, main screen (after the server's first answers). */
    public static ActivityController<MainActivity> logInToMain(String user, String password, boolean boss) throws Exception {
        Intent main;
        try (ActivityController<LoginActivity> login = splashToLogin()) {
            main = logIn(login.get(), user, password, boss);
        }
        assertNotNull("login of " + user + " did not open the main screen; last toast: " + lastToast(), main);
        return home(main);
    }

    /**
     * Logs in on the login screen started by itself (no splash), as the boss (role 老板) or as staff
     * (role 员工), and answers the main screen that opens; null when the login screen stays (its
     * toast tells why).
     */
    public static ActivityController<MainActivity> login(String user, String password, boolean boss) throws InterruptedException {
        Intent main;
        try (ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup()) {
            idle(1000);
            // started activities are recorded app-wide: drop those of earlier screens first
            while (shadowOf(login.get()).getNextStartedActivity() != null) {
                idle(10);
            }
            main = logIn(login.get(), user, password, boss);
        }
        return main == null ? null : home(main);
    }

    public static ActivityController<MainActivity> mustLogin(String user, String password, boolean boss) throws InterruptedException {
        ActivityController<MainActivity> main = login(user, password, boss);
        assertNotNull("login of " + user + " did not open the main screen; last toast: " + lastToast(), main);
        return main;
    }

    /** Logs the boss in through the login screen and answers the main screen that opens. */
    public static ActivityController<MainActivity> openMain() throws InterruptedException {
        return mustLogin(BOSS, PASSWORD, true);
    }

    /**
     * Taps 关闭 (tv_cancle) on the first fragment of this type as soon as its view is up, ahead of
     * the server's answer; the slot answered then holds that view.
     */
    public static View[] closeWhenItsViewIsUp(FragmentActivity activity, Class<? extends Fragment> type) {
        View[] opened = new View[1];
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                if (type.isInstance(f) && opened[0] == null) {
                    opened[0] = v;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        v.findViewById(R.id.tv_cancle).performClick();
                        f.getParentFragmentManager().executePendingTransactions();
                    });
                }
            }
        }, true);
        return opened;
    }

    /** A scanner types the code on key-up from an outside device (id 1); Enter ends the code. */
    public static void scan(Activity activity, String code) {
        for (char ch : (code + "\n").toCharArray()) {
            int key = ch == '\\' ? KeyEvent.KEYCODE_BACKSLASH : ch == '\n' ? KeyEvent.KEYCODE_ENTER
                    : Character.isDigit(ch) ? KeyEvent.KEYCODE_0 + ch - '0' : KeyEvent.KEYCODE_A + ch - 'a';
            activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, key, 0, 0, 1, 0));
        }
    }

    /** The main screen of the login's intent, after the server's first answers (workbench, settings, expiry notice). */
    private static ActivityController<MainActivity> home(Intent main) throws InterruptedException {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup();
        idle(3000);
        return c;
    }

    /**
     * Runs the looper until the activity has started one of cls (activities started meanwhile of
     * other classes are passed over); answers its intent, or null after ms.
     */
    public static Intent started(Activity from, Class<? extends Activity> cls, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle(50);
            for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
        }
        return null;
    }

    /** The expiry notice (CommonServiceNoticeDialog) shown over the activity, or null. */
    public static Dialog notice(Activity activity) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c == activity && d.isShowing() && d instanceof CommonServiceNoticeDialog) {
                return d;
            }
        }
        return null;
    }

    /**
     * The expiry notice is shown and stays: back does not close it and its button leads to the
     * login screen, not to the app.
     */
    public static void assertNoticeInForce(MainActivity main) throws InterruptedException {
        waitFor("expiry notice", () -> notice(main) != null, 10000);
        Dialog dialog = notice(main);
        dialog.onBackPressed();
        idle(100);
        assertTrue("back closed the expiry notice", dialog.isShowing());
        while (shadowOf(main).getNextStartedActivity() != null) {
            idle(10);
        }
        click(dialog.findViewById(R.id.btn_cancle));
        Intent next = started(main, LoginActivity.class, 3000);
        assertNotNull("the notice's button did not lead to the login screen", next);
    }

    /** Waits for a fragment of this class with its view, anywhere in the activity. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) throws InterruptedException {
        waitFor(cls.getSimpleName() + " shown", () -> find(activity.getSupportFragmentManager(), cls) != null
                && find(activity.getSupportFragmentManager(), cls).getView() != null, 10000);
        return find(activity.getSupportFragmentManager(), cls);
    }

    /** The adapter position of the row whose view `id` shows `text`, laying rows out as needed; or -1. */
    public static int row(RecyclerView list, int id, String text) {
        if (list.getAdapter() == null) {
            return -1;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                // bring the row on screen first
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                holder = list.findViewHolderForAdapterPosition(i);
            }
            View shown = holder == null ? null : holder.itemView.findViewById(id);
            if (shown instanceof TextView && text.equals(((TextView) shown).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    public static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T child = find(f.getChildFragmentManager(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The button of the confirm dialog (DialogHelper.showNoticeDialog, a TDialog tagged "DialogTest"). */
    public static View confirmButton(FragmentActivity activity) throws InterruptedException {
        waitFor("confirm dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("DialogTest") != null
                && activity.getSupportFragmentManager().findFragmentByTag("DialogTest").getView() != null, 10000);
        return activity.getSupportFragmentManager().findFragmentByTag("DialogTest").getView().findViewById(R.id.beta_confirm_button);
    }

    /** The content of the TDialog that DialogHelper shows (tag "DialogTest"). */
    public static View dialogView(FragmentActivity activity) throws InterruptedException {
        waitFor("dialog", () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("DialogTest");
            return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing();
        }, 5000);
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogTest");
        return f.getDialog().getWindow().getDecorView();
    }

    /** A view of the row at position once the list has laid it out. */
    public static View item(RecyclerView list, int position, int id) throws InterruptedException {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    // ---------------------------------------------------------------- the server

    private static final StringBuffer SERVER_LOG = new StringBuffer();
    private static boolean watching;

    /**
     * From now on, keeps what the in-process backend stand-in prints (its log) as well as printing it.
     */
    public static synchronized void watchServerLog() {
        if (watching) {
            return;
        }
        watching = true;
        PrintStream out = System.out;
        System.setOut(new PrintStream(new ByteArrayOutputStream() {
            @Override
            public synchronized void flush() {
                String text = toString();
                reset();
                SERVER_LOG.append(text);
                out.print(text);
                out.flush();
            }
        }, true));
    }

    /** The last SMS code the server's log shows for the mobile ("[SMS] verification code for m: c"), or null. */
    public static String smsCode(String mobile) {
        Matcher m = Pattern.compile("\\[SMS] verification code for " + Pattern.quote(mobile) + ": (\\d+)").matcher(SERVER_LOG);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    public static RequestBody json(Object body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
    }

    public static <T> T ok(CommonRespBean<T> resp) {
        assertTrue("server said " + resp.getCode() + " " + resp.getMsg(), resp.isSucceed());
        return resp.getData();
    }

    /** The app's API on the backend stand-in, logged in with the account (userType 1 boss, 3 staff). */
    public static WholeSaleServiceApi api(String user, String password, int userType) {
        return client(token(user, password, userType));
    }

    /** The app's API on the backend stand-in, logged in as the boss. */
    public static WholeSaleServiceApi backend() {
        return api(BOSS, PASSWORD, 1);
    }

    /** A fresh login token of the account on the backend stand-in. */
    public static String token(String user, String password, int userType) {
        Map<String, Object> body = new HashMap<>();
        body.put("userType", userType);
        body.put("userName", user);
        body.put("clientTimeMillis", "" + System.currentTimeMillis());
        body.put("password", Md5Utils.md5Hex(password));
        return ok(client(null).login(json(body)).blockingFirst()).getToken();
    }

    private static WholeSaleServiceApi client(String token) {
        String url = TestBaseApplication.serverUrl();
        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(token == null
                ? chain.request() : chain.request().newBuilder().header("token", token).build())).build();
        return new Retrofit.Builder().baseUrl(url.endsWith("/") ? url : url + "/").client(http)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(WholeSaleServiceApi.class);
    }

    // ---------------------------------------------------------------- looper

    /** Waits out BaseFragment.isFastDoubleClick (500 ms), clicks, then lets the main looper run. */
    public static void click(View view) throws InterruptedException {
        Thread.sleep(600);
        tap(view);
    }

    /** Clicks at once (no wait for the double-click guard), then lets the main looper run. */
    public static void tap(View view) throws InterruptedException {
        assertNotNull("no view to click", view);
        assertTrue("not enabled: " + view, view.isEnabled());
        view.performClick();
        idle(100);
    }

    /** Whether a toast with this text was shown. */
    public static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    public static boolean showed(String text) {
        return toasted(text);
    }

    /** The last toast's text, for failure messages. */
    public static String lastToast() {
        return ShadowToast.shownToastCount() == 0 ? "(no toast)" : ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper (its clock and the server's replies from other threads) for about ms. */
    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    public static void waitFor(String what, BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // views or data not there yet
            }
            Thread.sleep(20);
        }
        fail("timed out: " + what + "; last toast: " + lastToast());
    }
}
