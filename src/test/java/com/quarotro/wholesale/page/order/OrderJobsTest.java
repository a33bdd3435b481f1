package com.quarotro.wholesale.page.order;

import static com.quarotro.wholesale.page.order.OrderTestSupport.addProduct;
import static com.quarotro.wholesale.page.order.OrderTestSupport.backend;
import static com.quarotro.wholesale.page.order.OrderTestSupport.click;
import static com.quarotro.wholesale.page.order.OrderTestSupport.closeWhenItsViewIsUp;
import static com.quarotro.wholesale.page.order.OrderTestSupport.find;
import static com.quarotro.wholesale.page.order.OrderTestSupport.fragment;
import static com.quarotro.wholesale.page.order.OrderTestSupport.idle;
import static com.quarotro.wholesale.page.order.OrderTestSupport.indexOf;
import static com.quarotro.wholesale.page.order.OrderTestSupport.item;
import static com.quarotro.wholesale.page.order.OrderTestSupport.openMain;
import static com.quarotro.wholesale.page.order.OrderTestSupport.sell;
import static com.quarotro.wholesale.page.order.OrderTestSupport.toasted;
import static com.quarotro.wholesale.page.order.OrderTestSupport.toasts;
import static com.quarotro.wholesale.page.order.OrderTestSupport.unique;
import static com.quarotro.wholesale.page.order.OrderTestSupport.waitFor;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.attachUsbPrinter;
import static com.quarotro.wholesale.page.settings.global.device.DeviceTestSupport.bytes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.ProdSaleBean;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.print.UsbPrinterManager;

import java.io.File;
import java.nio.charset.Charset;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job "orders" through the order tab: a sale made on the backend stand-in is listed
 * among today's paid sales, found by its number, opened with its lines and reprinted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void saleIsListedFoundAndOpened() throws Exception {
        WholeSaleServiceApi api = backend();
        String code = "OD" + unique();
        int skuId = addProduct(api, code, 2500, 10);
        ProdSaleBean sale = sell(api, skuId, 2, 5000);
        String no = sale.getSalesOrderNo();

        try (ActivityController<MainActivity> home = openMain()) {
            MainActivity main = home.get();
            click(main.findViewById(R.id.rb_order));
            OrderListFragment list = fragment(main, OrderListFragment.class);
            // the list opens on today's paid sales
            waitFor("sale listed", () -> indexOf(list.saleOrders, no) >= 0, 10000);

            // filter by the order number
            list.etSaleOrder.setText(no);
            click(list.tvSearch);
            waitFor("only that sale", () -> list.saleOrders.size() == 1 && indexOf(list.saleOrders, no) == 0, 10000);

            // open it: number, pieces and lines from /sales/invoice/detail
            click(item(list.recyclerView, 0, R.id.lin_product_item));
            OrderDetialFragment detail = fragment(main, OrderDetialFragment.class);
            waitFor("detail bound", () -> detail.tvOrderNo.getText().toString().contains(no), 10000);
            assertEquals("2", detail.tvTotalNum.getText().toString());
            assertEquals(1, detail.prodData.size());
            assertEquals("单据详情", detail.tvOrderTitle.getText().toString());
            assertEquals("50.00", detail.tvTotalPrice.getText().toString());
            // a paid sale offers reprint only; repay and cancel are for unpaid (scan-pay) orders
            assertEquals(View.VISIBLE, detail.tvPrint.getVisibility());
            assertEquals(View.GONE, detail.tvPayAgain.getVisibility());
            assertEquals(View.GONE, detail.tvCancelPay.getVisibility());

            // reprint with no ticket printer and the cloud printer offline: the code's own message
            click(detail.tvPrint);
            assertTrue(toasts(), toasted("请先连接小票打印机"));

            // a ticket printer plugged in: the reprint prints the whole ticket (number, line, totals)
            // and the app keeps running
            File printer = tmp.newFile("ticket.bin");
            UsbDevice usb = attachUsbPrinter("/dev/bus/usb/005/1" + code.substring(2), "Gprinter", 0x0471, 0x0055, printer);
            main.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, usb));
            waitFor("ticket printer", UsbPrinterManager::isEscConnected, 20000);
            click(detail.tvPrint);
            Charset gb = Charset.forName("GB18030");
            waitFor("ticket printed", () -> new String(bytes(printer), gb).contains("实收:50.00"), 20000);
            String ticket = new String(bytes(printer), gb);
            assertTrue(ticket, ticket.contains(no) && ticket.contains(code + ",衬衫" + code));
            assertFalse(main.isFinishing());
        }
    }

    @Test
    public void resetClearsTheCreationTimeRange() throws Exception {
        WholeSaleServiceApi api = backend();
        String code = "OR" + unique();
        int skuId = addProduct(api, code, 2500, 10);
        String no = sell(api, skuId, 1, 2500).getSalesOrderNo();

        try (ActivityController<MainActivity> home = openMain()) {
            MainActivity main = home.get();
            click(main.findViewById(R.id.rb_order));
            OrderListFragment list = fragment(main, OrderListFragment.class);
            waitFor("sale listed", () -> indexOf(list.saleOrders, no) >= 0, 10000);

            // a creation-time range a year back: today's sale is not in it
            pickLastYear(list.tvCreateTimeStart);
            pickLastYear(list.tvCreateTimeEnd);
            click(list.tvSearch);
            waitFor("nothing in that range", () -> list.notAnyRecord.getVisibility() == View.VISIBLE, 10000);

            // reset: every filter goes, the creation-time range too, and the sale is listed again
            click(list.tvClean);
            waitFor("sale listed after reset", () -> list.recyclerView.getVisibility() == View.VISIBLE
                    && indexOf(list.saleOrders, no) >= 0, 10000);
            assertEquals("请选择开始时间", list.tvCreateTimeStart.getText().toString());
        }
    }

    /** 关闭 tapped on the detail before its answer came: the late answer is dropped, the list stays. */
    @Test
    public void detailClosedBeforeItsAnswer() throws Exception {
        WholeSaleServiceApi api = backend();
        String code = "OC" + unique();
        int skuId = addProduct(api, code, 2500, 10);
        String no = sell(api, skuId, 1, 2500).getSalesOrderNo();

        try (ActivityController<MainActivity> home = openMain()) {
            MainActivity main = home.get();
            click(main.findViewById(R.id.rb_order));
            OrderListFragment list = fragment(main, OrderListFragment.class);
            waitFor("sale listed", () -> indexOf(list.saleOrders, no) >= 0, 10000);

            // the detail's 关闭 is tapped as soon as its view is up, ahead of the server's answer
            View[] opened = closeWhenItsViewIsUp(main, OrderDetialFragment.class);
            click(item(list.recyclerView, indexOf(list.saleOrders, no), R.id.lin_product_item));
            waitFor("answer handled", () -> opened[0] != null
                    && ((TextView) opened[0].findViewById(R.id.tv_order_no)).getText().toString().contains(no), 10000);
            idle(500);
            assertNull(find(main.getSupportFragmentManager(), OrderDetialFragment.class));
            assertFalse(main.isFinishing());
        }
    }

    /** Opens the creation-time picker of the box and saves the date it shows, one year earlier. */
    private static void pickLastYear(View box) throws InterruptedException {
        click(box);
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        NumberPicker year = (NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0);
        year.setValue(year.getValue() - 1);
        click(((ViewGroup) picker.getChildAt(2)).getChildAt(1)); // 确定
    }
}
