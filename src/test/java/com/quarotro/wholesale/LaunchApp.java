package com.quarotro.wholesale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;

import com.quarotro.wholesale.page.login.LoginActivity;
import com.quarotro.wholesale.page.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app the way a launcher does: the MAIN/LAUNCHER activity of the packaged manifest, in
 * TestBaseApplication (the app's BaseApplication with its server setting pointed at the backend
 * stand-in), under Robolectric. The main looper runs until the splash has moved on to the login
 * screen, whose view tree is printed and saved as target/screenshots/launch.png.
 * With -Dlogin.user=... -Dlogin.password=... (and -Dlogin.role=boss|staff, default boss) it types
 * the account into the login screen, clicks login, and ends on the main screen: its view tree and
 * the dialogs shown over it are printed, target/screenshots/main.png (and main-dialog-N.png) saved.
 * Not a unit test (its name matches none of Surefire's default includes), run on demand:
 *   mvn -q test -Dtest=LaunchApp [-Dlogin.user=13800000000 -Dlogin.password=123456]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The Umeng push SDK (and the Alibaba/Taobao network code it uses) ships class files whose stack
// map frames the JVM rejects; instrumented by Robolectric they are rewritten with fresh frames.
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi",
        instrumentedPackages = {"com.umeng", "com.alibaba", "com.taobao", "anet", "anetwork", "org.android"})
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        System.out.println("[LaunchApp] backend stand-in: " + TestBaseApplication.serverUrl());
        // The splash asks for the location permission and only counts down once it is answered:
        // here it was granted before.
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        String cls = intent.getComponent().getClassName();
        System.out.println("[LaunchApp] launcher activity: " + cls);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(cls);

        Intent next;
        try (ActivityController<? extends Activity> splash = Robolectric.buildActivity(activityClass, intent).setup()) {
            // 1.5 s countdown, then LoginActivity.start
            next = waitForStartedActivity(splash.get(), Long.getLong("launch.seconds", 3) * 1000);
        }
        assertNotNull("the splash did not move on", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        try (ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup()) {
            idle(1000);
            Activity activity = login.get();
            View root = activity.getWindow().getDecorView();
            System.out.println("[LaunchApp] screen: " + activity.getClass().getName());
            dump(root, 0);
            screenshot(root, System.getProperty("launch.png", "target/screenshots/launch.png"));

            String user = System.getProperty("login.user");
            if (user == null || user.isEmpty()) {
                return;
            }
            Intent main = logIn(activity, user, System.getProperty("login.password", ""),
                    System.getProperty("login.role", "boss"));
            try (ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, main).setup()) {
                // The workbench and the expiry notice come from the server.
                idle(Long.getLong("main.seconds", 5) * 1000);
                View mainRoot = home.get().getWindow().getDecorView();
                System.out.println("[LaunchApp] screen: " + home.get().getClass().getName());
                dump(mainRoot, 0);
                screenshot(mainRoot, System.getProperty("main.png", "target/screenshots/main.png"));
                int n = 0;
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (!dialog.isShowing() || dialog.getWindow() == null) {
                        continue;
                    }
                    n++;
                    View dialogRoot = dialog.getWindow().getDecorView();
                    System.out.println("[LaunchApp] dialog " + n + ": " + dialog.getClass().getName());
                    dump(dialogRoot, 0);
                    screenshot(dialogRoot, new File(System.getProperty("main.png", "target/screenshots/main.png"))
                            .getPath().replace(".png", "-dialog-" + n + ".png"));
                }
            }
        }
    }

    /**
     * Types the account into the login screen, picks the role and clicks login; answers the intent
     * of the screen that opens (MainActivity), or fails with the toasts the screen showed.
     */
    private static Intent logIn(Activity activity, String user, String password, String role) throws Exception {
        CompoundButton roleButton = activity.findViewById("staff".equals(role) ? R.id.rb_worker : R.id.rb_shoper);
        roleButton.performClick();
        EditText name = activity.findViewById(R.id.et_loginName);
        EditText pwd = activity.findViewById(R.id.et_password);
        name.setText(user);
        pwd.setText(password);
        View button = activity.findViewById(R.id.btn_login);
        assertTrue("login button not enabled", button.isEnabled());
        System.out.println("[LaunchApp] logging in as " + user + " (" + role + ")");
        button.performClick();
        Intent next = waitForStartedActivity(activity, Long.getLong("login.seconds", 20) * 1000);
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            fail("login did not open the main screen; toasts: " + TOASTS + "; started: " + next);
        }
        return next;
    }

    /**
     * Texts of the toasts shown while the looper ran here (the SDKs show some of their own).
     */
    private static final List<String> TOASTS = new ArrayList<>();
    private static Toast lastToast;

    private static void collectToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            TOASTS.add(ShadowToast.getTextOfLatestToast());
            System.out.println("[LaunchApp] toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Runs the main looper (its clock and the replies of the server, which arrive from other
     * threads) until the activity starts another one, at most timeoutMs.
     */
    private static Intent waitForStartedActivity(Activity activity, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            collectToast();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Runs the main looper for about ms of clock time, giving the server's replies time to come.
     */
    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            collectToast();
            Thread.sleep(20);
        }
    }

    private static void screenshot(View root, String path) throws Exception {
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            System.out.println("[LaunchApp] no screenshot of an empty view: " + path);
            return;
        }
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(path);
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("[LaunchApp] screenshot: " + out.getAbsolutePath());
    }

    private static void dump(View v, int depth) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " @id/" + v.getResources().getResourceEntryName(v.getId());
            } catch (Exception ignored) {
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String state = v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println("[LaunchApp] " + "  ".repeat(depth) + v.getClass().getSimpleName() + id + text + state
                + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup && v.getVisibility() != View.GONE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1);
            }
        }
    }

    /**
     * main-style start: runs the launch above through JUnit, so Robolectric sets up its sandbox.
     */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
