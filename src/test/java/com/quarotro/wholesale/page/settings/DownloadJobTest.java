/*
 * Finds the appType 3 entry in /app/getQR, opens settings → software download, and decodes the
 * Android ImageView's bitmap with ZXing until it reads as that entry's update path. NATIVE
 * graphics mode makes Robolectric draw real pixels, which is what lets the QR code be decoded at
 * all. read answers null for any image that isn't yet a decodable code, so waitFor simply keeps
 * polling.
 */
package com.quarotro.wholesale.page.settings;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openMain;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.click;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.waitFind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.QRBean;
import com.quarotro.wholesale.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job "download" in settings → 软件下载: the Android app's download address from
 * the server's /app/getQR is drawn as a QR code that reads back as that address; without an iOS
 * app its code stays hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadJobTest {

    @Test
    public void androidQrCodeReadsAsTheDownloadAddress() throws Exception {
        String url = null;
        // If several entries have appType 3, the last one's path is used.
        for (QRBean code : ok(backend().getQR().blockingFirst())) {
            if (code.getAppType() == 3) {
                url = code.getUpdatePath();
            }
        }
        assertNotNull("the server names no Android download (appType 3)", url);
        // url is reassigned in the loop, so a final copy is needed for the lambdas below.
        final String expected = url;

        try (ActivityController<MainActivity> c = openMain()) {
            MainActivity main = c.get();
            click(main.findViewById(R.id.rb_setting));
            click(main.findViewById(R.id.rb_software_download));
            SoftwareDownloadFragment download = waitFind(main, SoftwareDownloadFragment.class);
            ImageView android = download.getView().findViewById(R.id.iv_android_code);
            // The image is filled in asynchronously, hence up to 20 s of polling.
            waitFor("QR code of " + expected, () -> expected.equals(read(android)), 20000);
            // With no iOS app named, the iOS code view must be GONE, not just empty.
            assertEquals(View.GONE, download.getView().findViewById(R.id.iv_ios_code).getVisibility());
        }
    }

    /** The text of the QR code the view shows, or null. */
    static String read(ImageView view) {
        Drawable d = view.getDrawable();
        // Covers a view with no drawable yet, or with a non-bitmap drawable such as a placeholder.
        if (!(d instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        // Copies ARGB ints row by row, with a stride of the bitmap width, which is the layout
        // RGBLuminanceSource expects.
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            // HybridBinarizer turns luminance into black and white for the reader. decode throws
            // when it finds no code, and that exception is caught below.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
        } catch (Exception notAQrCode) {
            return null;
        }
    }
}
