/*
 * Checks that a print push reaching the main screen prints a sale's ticket. It makes a product and
 * a one-piece sale through the API and attaches a USB printer that writes to a temporary file. It
 * logs in, opens the device settings and waits for the ticket printer to connect. It then builds a
 * push message and gives it directly to the handler the push agent holds. The ticket counts as
 * printed once the product code's bytes appear in that file.
 */
package com.quarotro.wholesale.page.main;

import static com.quarotro.wholesale.page.login.StartTestSupport.BOSS;
import static com.quarotro.wholesale.page.login.StartTestSupport.PASSWORD;
import static com.quarotro.wholesale.page.login.StartTestSupport.api;
import static com.quarotro.wholesale.page.login.StartTestSupport.logInToMain;
import static com.quarotro.wholesale.page.login.StartTestSupport.unique;
import static com.quarotro.wholesale.page.login.StartTestSupport.waitFor;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.attachUsbPrinter;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.bytes;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.count;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.openDevices;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.ProdSaleBean;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.order.OrderTestSupport;
import com.quarotro.wholesale.page.print.UsbPrinterManager;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "push": a print push (type 1, data = a sale's id) reaching the main screen's
 * Umeng message handler, as the push SDK hands it over, prints that sale's ticket on the ticket
 * printer (a USB printer whose port writes to a file).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class PushPrintJobTest {

    /**
     * The rule makes a fresh folder for each test and deletes it afterwards, so the printer file
     * starts empty.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aPrintPushPrintsTheSaleTicket() throws Exception {
        WholeSaleServiceApi api = api(BOSS, PASSWORD, 1);
        // The code is the product's code and also the byte pattern searched for in the printer
        // output; its unique part keeps an earlier run's ticket from matching.
        String code = "PU" + unique();
        int sku = OrderTestSupport.addProduct(api, code, 5000, 10);
        ProdSaleBean sale = OrderTestSupport.sell(api, sku, 1, 5000);
        File printer = tmp.newFile("ticket.bin");
        // The device path ends with the unique tag, not the "PU" prefix, so each run attaches a
        // distinct device.
        attachUsbPrinter("/dev/bus/usb/004/1" + code.substring(2), "Gprinter", 0x0471, 0x0055, printer);

        try (ActivityController<MainActivity> c = logInToMain(BOSS, PASSWORD, true)) {
            openDevices(c.get());
            // Waits up to 20 s for the ESC printer connection, since the push only prints once a
            // ticket printer is connected.
            waitFor("ticket printer", UsbPrinterManager::isEscConnected, 20000);
            byte[] product = code.getBytes(StandardCharsets.US_ASCII);
            // Zero occurrences before the push means any later match was written by the push.
            assertEquals(0, count(bytes(printer), product));

            Context ctx = ApplicationProvider.getApplicationContext();
            // The extra block is the message's payload: type "1" and the sale's order id as data,
            // which the handler needs to find the sale to print.
            UMessage push = new UMessage(new JSONObject().put("msg_id", "m" + code).put("display_type", "notification")
                    .put("body", new JSONObject().put("ticker", "打印").put("title", "打印小票").put("text", sale.getSalesOrderId()))
                    .put("extra", new JSONObject().put("type", "1").put("data", sale.getSalesOrderId())));
            ((UmengMessageHandler) PushAgent.getInstance(ctx).getMessageHandler()).handleMessage(ctx, push);
            // Passes once the printed bytes contain the product code at least once, which relies
            // on the ticket listing the sold product's code.
            waitFor("ticket printed", () -> count(bytes(printer), product) > 0, 20000);
        }
    }
}
