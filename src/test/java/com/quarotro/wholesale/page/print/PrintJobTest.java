/*
 * Checks the ticket printing path under Robolectric. A USB ticket printer is attached whose output
 * goes to a temporary file, sales are made through the sale tab, and tickets are counted in that
 * file's bytes. A ticket is recognised by the product code followed by a comma, and each copy by
 * its ESC/POS initialise command. Between sales, the bill settings screen switches the notice
 * field off and on again, and the backend settings are polled until each change is stored. The
 * last sale runs with the store detail replaced by an empty LiveData through reflection.
 */
package com.quarotro.wholesale.page.print;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.addProduct;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.checkout;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.find;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openMain;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openSaleTab;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.pick;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.settle;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.unique;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.attachUsbPrinter;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.bytes;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.click;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.count;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.openDevices;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.waitFind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.StoreDetialEntity;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.sale.SaleNewFragment;
import com.quarotro.wholesale.page.sale.SaleRightFragment;
import com.quarotro.wholesale.page.settings.bill.BillPrintSettingFragment;
import com.quarotro.wholesale.viewmodel.MainViewModel;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "print": a sale made on the sale tab prints its ticket (ESC/POS, text in
 * GB18030) on the USB ticket printer, as many copies as the settings ask; with the store notice
 * taken off the ticket template in 小票设置, the next ticket comes without it; a ticket prints too
 * while the store detail is not loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class PrintJobTest {

    /**
     * Expected text is encoded in this charset so it can be matched byte for byte against the
     * printer output.
     */
    private static final Charset GB18030 = Charset.forName("GB18030");
    /**
     * ESC @, the ESC/POS initialise command, is counted as one per printed copy.
     */
    private static final byte[] ESC_INIT = {0x1B, 0x40};

    /**
     * Holds the file the attached printer writes to, so each test reads only its own output.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void saleTicketPrintsAndFollowsTheTemplate() throws Exception {
        WholeSaleServiceApi api = backend();
        String tag = unique();
        String code = "PT" + tag;
        addProduct(api, code, 10000, 10, 10);
        // Every ticket printed in this test is appended to this file, which bytes() reads back.
        File printer = tmp.newFile("ticket.bin");
        attachUsbPrinter("/dev/bus/usb/003/1" + tag, "Gprinter", 0x0471, 0x0055, printer);
        // The product line starts with the code and a comma, and each ticket holds one such line,
        // so its count equals the number of tickets.
        byte[] line = (code + ",").getBytes(GB18030);

        try (ActivityController<MainActivity> c = openMain()) {
            MainActivity main = c.get();
            openDevices(main);
            waitFor("ticket printer", UsbPrinterManager::isEscConnected, 20000);
            // Copies are read from the backend settings. A value of zero would make every count
            // below trivially equal, hence the check that follows.
            int copies = Integer.parseInt(ok(api.settings().blockingFirst()).getPrinter_setting().getSales_print_copies().getValue());
            assertTrue("the settings print no ticket", copies > 0);
            // Read before any change to the template, while the notice is still on the ticket.
            byte[] notice = notice(main);

            // a sale: its ticket, copies times, with the notice
            sell(main, code);
            waitFor("ticket printed", () -> count(bytes(printer), line) == copies, 20000);
            byte[] first = bytes(printer);
            assertEquals(copies, count(first, ESC_INIT));
            assertEquals(copies, count(first, notice));

            // the notice (field 12) off the sale ticket
            setTicketField(main, R.id.ck_ptint_lable_12, false);
            // The layout attribute is a comma-separated list. Entry 12 reads "-12" when the field
            // is off and "12" when it is on.
            waitFor("template saved", () -> ok(api.settings().blockingFirst()).getSmall_ticket()
                    .getTicket_layout_attribute().getValue().split(",")[12].equals("-12"), 10000);
            sell(main, code);
            waitFor("second ticket printed", () -> count(bytes(printer), line) == 2 * copies, 20000);
            // Only the bytes appended after the first sale are kept, so the counts below cover the
            // second ticket's copies alone.
            byte[] second = Arrays.copyOfRange(bytes(printer), first.length, bytes(printer).length);
            assertEquals(copies, count(second, ESC_INIT));
            assertEquals(0, count(second, notice));

            // the template as it was
            setTicketField(main, R.id.ck_ptint_lable_12, true);
            // Waits until the backend again reports the field as on, so the third sale prints with
            // the template as it started.
            waitFor("template restored", () -> ok(api.settings().blockingFirst()).getSmall_ticket()
                    .getTicket_layout_attribute().getValue().split(",")[12].equals("12"), 10000);

            // the store detail not loaded (yet): the ticket still prints, copies times
            Field storeDetail = MainViewModel.class.getDeclaredField("storeDetail");
            storeDetail.setAccessible(true);
            storeDetail.set(new ViewModelProvider(main).get(MainViewModel.class), new MutableLiveData<StoreDetialEntity>());
            sell(main, code);
            // Three sales at copies each give 3 × copies lines, for example 3 with one copy set.
            waitFor("ticket printed without the store detail", () -> count(bytes(printer), line) == 3 * copies, 20000);
        }
    }

    /** One piece of the product's red colour, paid in cash. */
    static void sell(MainActivity main, String code) throws InterruptedException {
        SaleNewFragment sale = openSaleTab(main);
        SaleRightFragment right = find(sale.getChildFragmentManager(), SaleRightFragment.class);
        pick(main, right, code, "红色", 1);
        settle(sale, checkout(sale));
    }

    /** Sets a field of the sale ticket on settings → 小票设置 and saves. */
    static void setTicketField(MainActivity main, int checkBox, boolean on) throws InterruptedException {
        click(main.findViewById(R.id.rb_setting));
        click(main.findViewById(R.id.rb_bill_setting));
        BillPrintSettingFragment ticket = waitFind(main, BillPrintSettingFragment.class);
        CheckBox box = ticket.getView().findViewById(checkBox);
        // Waits until the loaded box shows the opposite state, so the single click below leaves it
        // at the wanted one.
        waitFor("ticket fields", () -> box.isChecked() != on, 10000);
        click(box);
        click(ticket.getView().findViewById(R.id.tv_save));
    }

    /** The first line of the store's notice as a 58 mm ticket prints it (16 characters a line). */
    static byte[] notice(MainActivity main) {
        // When the store is null or its notice is empty, the app's default notice string is used
        // instead.
        StoreDetialEntity store = new ViewModelProvider(main).get(MainViewModel.class).getStoreDetail().getValue();
        String text = store != null && !TextUtils.isEmpty(store.getWarnDesc()) ? store.getWarnDesc()
                : main.getString(R.string.notice_normal);
        // A text shorter than 16 characters is taken whole.
        return text.substring(0, Math.min(16, text.length())).getBytes(GB18030);
    }
}
