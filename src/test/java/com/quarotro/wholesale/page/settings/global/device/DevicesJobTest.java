package com.quarotro.wholesale.page.settings.global.device;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.lastToast;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openMain;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.showed;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.unique;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.attachUsbPrinter;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.click;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.openDevices;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.pairBluetoothPrinter;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.tapRow;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.waitFind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.CloudPrintStatusBean;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.print.BarcodeUsbPrinter;
import com.quarotro.wholesale.page.print.UsbPrinterManager;
import com.quarotro.wholesale.page.settings.dialog.PrinterDialog;
import com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.FakePrinter;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "set-devices" in settings → 设备连接: a USB ticket printer and a USB label
 * printer found when the page starts, a Bluetooth ticket printer picked from the paired devices,
 * the print copies saved, the Bluetooth printer lost, and a cloud printer bound by its serial
 * number (after the code's own check for an empty one), whose status the page then shows; the
 * Bluetooth printer list pulled down while Bluetooth is off stops its spinner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class DevicesJobTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void usbPrintersGrantedOnRequestConnectEachAsItsKind() throws Exception {
        String tag = unique();
        UsbDevice ticketUsb = attachUsbPrinter("/dev/bus/usb/002/1" + tag, "Gprinter", 0x0471, 0x0055, tmp.newFile("ticket.bin"));
        UsbDevice labelUsb = attachUsbPrinter("/dev/bus/usb/002/2" + tag, "MHT-L58G", 0x0483, 0x5720, tmp.newFile("label.bin"));
        UsbManager usb = (UsbManager) ApplicationProvider.getApplicationContext().getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(ticketUsb, false);
        shadowOf(usb).addOrUpdateUsbDevice(labelUsb, false);

        try (ActivityController<MainActivity> c = openMain()) {
            MainActivity main = c.get();
            DeviceHomeNewFragment home = openDevices(main);
            // the page asked for both; the user allows each
            for (UsbDevice device : new UsbDevice[]{ticketUsb, labelUsb}) {
                shadowOf(usb).addOrUpdateUsbDevice(device, true);
                main.sendBroadcast(new Intent("com.android.example.USB_PERMISSION")
                        .putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
            }
            waitFor("USB printers", () -> UsbPrinterManager.isEscConnected() && BarcodeUsbPrinter.isConnected()
                    && "已连接".equals(home.tvTicketState.getText().toString())
                    && "已连接".equals(home.tvBarcodeState.getText().toString()), 20000);
        }
    }

    @Test
    public void connectPrintersSetCopiesAndBindCloudPrinter() throws Exception {
        WholeSaleServiceApi api = backend();
        String tag = unique();
        attachUsbPrinter("/dev/bus/usb/001/1" + tag, "Gprinter", 0x0471, 0x0055, tmp.newFile("ticket.bin"));
        attachUsbPrinter("/dev/bus/usb/001/2" + tag, "MHT-L58G", 0x0483, 0x5720, tmp.newFile("label.bin"));
        String mac = "00:11:22:33:" + tag.substring(0, 2) + ":" + tag.substring(2, 4);

        try (FakePrinter bluetooth = new FakePrinter(false); ActivityController<MainActivity> c = openMain()) {
            pairBluetoothPrinter("GP-58MB", mac, bluetooth);
            MainActivity main = c.get();
            DeviceHomeNewFragment home = openDevices(main);

            // both USB printers are connected as the page starts, each as its kind
            waitFor("USB printers", () -> UsbPrinterManager.isEscConnected() && BarcodeUsbPrinter.isConnected()
                    && "已连接".equals(home.tvTicketState.getText().toString())
                    && "已连接".equals(home.tvBarcodeState.getText().toString()), 20000);

            // the ticket printer page: the USB printer's row, then a Bluetooth printer from the list
            click(home.tvTicketPrinter);
            TicketPrinterNewFragment ticket = waitFind(main, TicketPrinterNewFragment.class);
            waitFor("USB row", () -> "Gprinter".equals(ticket.tvPrinterNameUsb.getText().toString()), 5000);
            assertEquals("已连接", ticket.tvConnectionStatusUsb.getText().toString());
            click(ticket.tvConnection);
            PrinterDialog picker = waitFind(main, PrinterDialog.class);
            RecyclerView list = picker.getView().findViewById(R.id.rv_printer_list);
            tapRow(list, 0);
            waitFor("Bluetooth printer connected", () -> "打印机已连接".equals(ticket.tvConnectionStatus.getText().toString())
                    && "GP-58MB".equals(ticket.tvPrinterName.getText().toString()), 15000);
            assertEquals(View.GONE, ticket.tvConnection.getVisibility());

            // 2 copies of each sale ticket, saved on the server and shown checked
            click(ticket.radioButton2);
            waitFor("copies saved", () -> "2".equals(ok(api.settings().blockingFirst())
                    .getPrinter_setting().getSales_print_copies().getValue()) && ticket.radioButton2.isChecked(), 10000);

            // the Bluetooth printer is switched off: the page says so and offers to connect again
            bluetooth.drop();
            waitFor("Bluetooth printer lost", () -> "打印机未连接".equals(ticket.tvConnectionStatus.getText().toString())
                    && ticket.tvConnection.getVisibility() == View.VISIBLE, 10000);
            click(ticket.tvBack);

            // the cloud printer: an empty number is refused, then the printer is bound
            click(home.tvSweeperGun);
            SweeperGunFragment cloud = waitFind(main, SweeperGunFragment.class);
            click(cloud.tvPreservation);
            assertTrue(lastToast(), showed("请先输入打印机背部制造编号"));
            cloud.etPrintSb.setText("SN" + tag);
            click(cloud.radioButton1);
            click(cloud.tvPreservation);
            waitFor("bound", () -> showed("绑定成功"), 10000);
            CloudPrintStatusBean status = ok(api.queryPrinterStatus().blockingFirst());
            assertEquals("SN" + tag, status.getPrinterSn());
            assertEquals(2, status.getType());
            // the page's printers report to the server, so the cloud printer is online
            waitFor("cloud status shown", () -> "在线正常".equals(home.tvSweeperGunState.getText().toString()), 10000);
        }
    }

    @Test
    public void pullingThePrinterListWithBluetoothOffStopsItsSpinner() throws Exception {
        try (ActivityController<MainActivity> c = openMain()) {
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
            PrinterDialog picker = PrinterDialog.newInstance();
            picker.show(c.get().getSupportFragmentManager(), "printerDialog");
            waitFor("printer list", () -> picker.getView() != null, 5000);
            // the user pulls the list down: the spinner turns and the dialog reloads
            SwipeRefreshLayout pull = picker.getView().findViewById(R.id.swipeRefresh);
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            pull.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
            assertFalse(pull.isRefreshing());
        }
    }
}
