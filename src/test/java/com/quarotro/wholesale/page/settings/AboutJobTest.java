/*
 * Reads /userExpire directly first, then opens the main activity and goes settings → about,
 * comparing each shown field with the server's answer. It then works the copy, update-check,
 * cache-clean and log-upload actions in that order, checking the clipboard, dialogs, files and
 * toasts each leaves. The ActivityController is closed by try-with-resources.
 */
package com.quarotro.wholesale.page.settings;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.dialogView;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.lastToast;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openMain;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.showed;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.click;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.waitFind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.ServiceNoticeBean;
import com.quarotro.wholesale.page.main.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job "about" in settings → 关于我们: the app's version; the service due date,
 * hotline and WeChat id from the server's /userExpire (the WeChat id copied); the update check
 * answering that this version is the newest; the cache cleared; the crash logs uploaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class AboutJobTest {

    @Test
    public void versionServiceDateCacheAndLogUpload() throws Exception {
        // The expected values come from the server at run time, so the checks follow whatever the
        // account holds.
        ServiceNoticeBean service = ok(backend().userExpire().blockingFirst());

        try (ActivityController<MainActivity> c = openMain()) {
            MainActivity main = c.get();
            click(main.findViewById(R.id.rb_setting));
            GlobalSettingsFragment settings = waitFind(main, GlobalSettingsFragment.class);
            click(settings.getView().findViewById(R.id.tv_about_us));
            AboutUsFragment about = waitFind(main, AboutUsFragment.class);

            // The version text is fixed here and must change whenever the app's version does.
            assertEquals("版本:2.9.3", about.tvAppVersion.getText().toString());
            // The due date arrives asynchronously, so the test waits up to 10 s for it; the
            // hotline and WeChat id are then read without waiting.
            waitFor("service shown", () -> service.getDueDate().equals(about.tvSeverDate.getText().toString()), 10000);
            assertEquals(service.getHotline(), about.tvPhone.getText().toString());
            assertEquals(service.getWx(), about.tvWechart.getText().toString());
            click(about.tvWechartCopy);
            ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copy button must put exactly the shown WeChat id into the clipboard's first
            // item.
            assertEquals(service.getWx(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertTrue(lastToast(), showed("复制成功"));

            // the server has this very version: the code's message, no update dialog
            Object before = ShadowDialog.getLatestDialog();
            // If the latest dialog is still the same object after the check, no update dialog was
            // opened.
            click(about.getView().findViewById(R.id.tv_app_update));
            waitFor("update checked", () -> showed("已是最新版本"), 10000);
            assertTrue(ShadowDialog.getLatestDialog() == before);

            // the cache
            File cached = new File(main.getCacheDir(), "images/old.tmp");
            cached.getParentFile().mkdirs();
            // 20 KiB of zeros in a cache subfolder; cleaning must delete it.
            Files.write(cached.toPath(), new byte[20 * 1024]);
            click(about.getView().findViewById(R.id.lin_clean_up));
            assertTrue(lastToast(), showed("清理成功"));
            assertFalse(cached.exists());

            // the crash logs, newest first, sent to the server
            File crash = new File(main.getFilesDir(), "crash/crash-" + System.currentTimeMillis() + ".log");
            crash.getParentFile().mkdirs();
            // The log is named with the current milliseconds and holds one exception line.
            Files.write(crash.toPath(), "java.lang.IllegalStateException: test".getBytes(StandardCharsets.UTF_8));
            click(about.getView().findViewById(R.id.lin_log));
            // Clicking the log row opens a confirmation dialog, and only its confirm button starts
            // the upload.
            View dialog = dialogView(main);
            click(dialog.findViewById(R.id.beta_confirm_button));
            waitFor("logs uploaded", () -> showed("日志上传成功"), 10000);
        }
    }
}
