/*
 * Attaches a USB label printer through DeviceTestSupport with a temporary file as its output,
 * opens the main activity and waits for the printer to connect. It then edits the sale ticket, the
 * recharge ticket and the 30x20 label layout, each time polling settings(api) until the server
 * holds the change. The layout values are comma-separated lists in which a minus sign marks a
 * field left off, as the checks show (field 1 becomes "-1"). The printer output is read back as
 * text to find TSC commands, and size 0 (40x30) is restored at the end.
 */
package com.quarotro.wholesale.page.settings.bill;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.find;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.lastToast;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openMain;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.showed;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.unique;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.attachUsbPrinter;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.bytes;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.click;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.openDevices;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.tapRow;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.waitFind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.print.BarcodeUsbPrinter;
import com.quarotro.wholesale.page.settings.BillSettingFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job "set-bills" in settings → 小票设置: a field left off the sale ticket and one
 * off the recharge ticket, saved and read back from the server; the label size 30x20 chosen and
 * its fields changed (after the code's refusal of a fifth field), saved; and the label test print
 * on the USB label printer follows the new size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillsJobTest {

    /**
     * TemporaryFolder deletes the label file after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void chooseTicketFieldsAndLabelLayout_thenTestPrintALabel() throws Exception {
        WholeSaleServiceApi api = backend();
        File label = tmp.newFile("label.bin");
        // unique() gives the device path a fresh suffix on each run; the label file passed here is
        // what sent reads back.
        attachUsbPrinter("/dev/bus/usb/002/1" + unique(), "MHT-L58G", 0x0483, 0x5720, label);

        try (ActivityController<MainActivity> c = openMain()) {
            MainActivity main = c.get();
            openDevices(main);
            // The label print further down depends on BarcodeUsbPrinter being connected, so the
            // test polls for up to 20 s.
            waitFor("label printer", BarcodeUsbPrinter::isConnected, 20000);

            // sale ticket: without the member's mobile (field 1)
            click(main.findViewById(R.id.rb_bill_setting));
            BillSettingFragment bill = waitFind(main, BillSettingFragment.class);
            BillPrintSettingFragment ticket = waitFind(main, BillPrintSettingFragment.class);
            // Waiting until the fields are loaded and field 1 is checked means the click below
            // turns it off, not on.
            waitFor("ticket fields", () -> ticket.labelValues != null && ticket.ckPtintLable1.isChecked(), 10000);
            click(ticket.ckPtintLable1);
            click(ticket.tvSave);
            // Index 1 of the server's sale-ticket value must become "-1".
            waitFor("ticket saved", () -> showed("保存成功")
                    && "-1".equals(settings(api).getSmall_ticket().getTicket_layout_attribute().getValue().split(",")[1]), 10000);
            // Toggling changes a sign, not the length, so the list keeps its 19 entries.
            assertEquals(19, settings(api).getSmall_ticket().getTicket_layout_attribute().getValue().split(",").length);

            // recharge ticket: without field 3
            click(bill.getView().findViewById(R.id.rb_ticket_changer));
            ChangerPrintSettingFragment recharge = find(main.getSupportFragmentManager(), ChangerPrintSettingFragment.class);
            waitFor("recharge fields", () -> recharge.lableValues != null && recharge.ckPtintLable3.isChecked(), 10000);
            click(recharge.ckPtintLable3);
            click(recharge.tvSave);
            // Index 3 of the recharge value must become "-3".
            waitFor("recharge saved", () -> "-3".equals(settings(api).getSmall_ticket()
                    .getMember_recharge_ticket_layout().getValue().split(",")[3]), 10000);

            // label: size 30x20, at most four fields: price off, name on
            click(bill.getView().findViewById(R.id.rb_label_imposition));
            LabelImpositionSelfFragment labels = find(main.getSupportFragmentManager(), LabelImpositionSelfFragment.class);
            waitFor("label fields", () -> labels.layoutValues != null, 10000);
            click(labels.rbLabelSize3);
            // Choosing size 3 must agree in every place at once: the server's lable_layout, the
            // fragment's selectedValue, the radio button, 18 rows, and local values equal to the
            // server's 30x20 attribute.
            waitFor("30x20 chosen", () -> "3".equals(settings(api).getPrinter_setting().getLable_layout().getValue())
                    && "3".equals(labels.selectedValue) && labels.rbLabelSize3.isChecked()
                    && labels.recyclerViewLable.getAdapter().getItemCount() == 18
                    && String.join(",", labels.layoutValues).equals(settings(api).getPrinter_setting().getLabel_layout_attribute_3020().getValue()), 10000);
            assertEquals("-2", labels.layoutValues[3]);
            // Turning on row 3 would make a fifth field, so the code refuses with a toast and the
            // value stays "-2".
            tapRow(labels.recyclerViewLable, 3);
            assertTrue(lastToast(), showed("最多选择四项商品信息"));
            assertEquals("-2", labels.layoutValues[3]);
            // Turning row 2 off frees a slot, so row 3 then turns on: index 2 becomes "-5" and
            // index 3 becomes "2".
            tapRow(labels.recyclerViewLable, 2);
            tapRow(labels.recyclerViewLable, 3);
            assertEquals("-5", labels.layoutValues[2]);
            assertEquals("2", labels.layoutValues[3]);
            click(labels.getView().findViewById(R.id.tv_preservation));
            // The saved list has 18 entries with exactly four non-negative ones (0, 1, 2 and 12),
            // the limit of four.
            waitFor("label fields saved", () -> "0,1,-5,2,-3,-4,-6,-7,-8,-9,-10,-11,-13,-14,-15,-16,-17,12"
                    .equals(settings(api).getPrinter_setting().getLabel_layout_attribute_3020().getValue()), 10000);

            // the test print: the sample (2 labels) as a 30x20 TSC bitmap (30 bytes a row, 160 rows)
            click(labels.getView().findViewById(R.id.tv_print));
            // PRINT 2 is the last command of a job, so the test waits for it before checking the
            // rest.
            waitFor("label printed", () -> sent(label).contains("PRINT 2\r\n"), 20000);
            assertTrue(sent(label), sent(label).contains("SIZE 30 mm,20 mm\r\n"));
            // 30 bytes per row is 240 dots across. With 160 rows that is 8 dots per mm on both
            // sides of a 30 by 20 mm label.
            assertTrue(sent(label).contains("BITMAP 0,0,30,160,0,"));

            // back to 40x30 for the other jobs
            click(labels.rbLabelSize0);
            // The layout value "0" on the server confirms the return to 40x30.
            waitFor("40x30 again", () -> "0".equals(settings(api).getPrinter_setting().getLable_layout().getValue()), 10000);
        }
    }

    /**
     * Fetches fresh settings on every call, so each waitFor pass sees the server's current state.
     */
    static SettingEntity settings(WholeSaleServiceApi api) {
        return ok(api.settings().blockingFirst());
    }

    static String sent(File file) {
        // ISO-8859-1 maps each byte to exactly one char, so the binary bitmap data can't break a
        // search for the text commands.
        return new String(bytes(file), StandardCharsets.ISO_8859_1);
    }
}
