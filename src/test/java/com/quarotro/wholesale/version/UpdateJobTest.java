package com.quarotro.wholesale.version;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.idle;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.page.login.LoginActivity;
import com.quarotro.wholesale.server.Server;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job "update": the login screen asks the server for its newest version; a backend
 * that has a newer, not forced one (versionNum 2931600 against the app's 2931500) makes it show the
 * update dialog with the version's notes, which "以后再说" closes, leaving the app running, and
 * "不再提示" closes too, recording that version as not to be offered again. (A server
 * with this very version shows nothing: see AboutJobTest's manual check.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class UpdateJobTest {

    static final String NOTES = "1. 修复蓝牙打印机断开后不能重连\n2. 标签打印更清晰";

    private static Server newer;
    private static String serverUrl;

    /** A backend of its own, whose app catalogue has the newer version; the app is pointed at it. */
    @BeforeClass
    public static void newerVersionOnTheServer() throws Exception {
        JsonObject settings = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/settings.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject app = settings.getAsJsonObject("catalog").getAsJsonObject("app");
        app.addProperty("versionNum", 2931600);
        app.addProperty("minVersionNum", 0);
        app.addProperty("forceUpdate", 1);
        app.addProperty("versionDesc", NOTES);
        app.addProperty("updatePath", "/files/wholesale-2931600.apk");
        Path file = Files.createTempFile("settings-newer", ".json");
        Files.write(file, settings.toString().getBytes(StandardCharsets.UTF_8));
        newer = Server.start(0, file);
        serverUrl = System.getProperty("server.url");
        System.setProperty("server.url", newer.url());
    }

    @AfterClass
    public static void back() {
        if (serverUrl == null) {
            System.clearProperty("server.url");
        } else {
            System.setProperty("server.url", serverUrl);
        }
        newer.stop();
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAtLogin() throws Exception {
        try (ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup()) {
            Dialog dialog = updateDialog();
            assertEquals(NOTES, ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());

            Button later = dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            assertEquals("以后再说", later.getText().toString());
            later.performClick();
            idle(300);
            assertFalse(dialog.isShowing());
            assertFalse(login.get().isFinishing());
        }
    }

    @Test
    public void noNoticeRemembersTheVersionAndClosesTheDialog() throws Exception {
        try (ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup()) {
            Dialog dialog = updateDialog();

            Button noNotice = dialog.findViewById(R.id.btn_no_notice);
            assertEquals("不再提示", noNotice.getText().toString());
            noNotice.performClick();
            idle(300);
            assertFalse(dialog.isShowing());
            assertEquals(2931600, SharedPreferencesUtil.getInt(login.get(), "no_notice"));
        }
    }

    /** Waits for the update dialog with its notes to show at login. */
    private static Dialog updateDialog() throws InterruptedException {
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null, 10000);
        return ShadowDialog.getLatestDialog();
    }
}
