package com.quarotro.wholesale.page.commodity;

import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.clickRow;
import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.openCommodity;
import static com.quarotro.wholesale.page.commodity.CommodityTestSupport.openMain;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.assertToast;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.backend;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.click;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.idle;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.json;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.ok;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.unique;
import static com.quarotro.wholesale.page.purchase.PurchaseTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.utils.Command;
import com.gprinter.utils.ConnMethod;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.quarotro.wholesale.bean.SelectStockBean;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.print.BluetoothPrinterManager;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "labels": on the 打印条码 tab, the SKU labels of a product with two colours by
 * two sizes are found by its code, each set to two copies and printed on the label (TSC) printer,
 * here the Gprinter stand-in's Bluetooth port writing to a file: the file then holds one label
 * command set per SKU with its barcode, its price and PRINT 2. Before that, printing with nothing
 * ticked shows the screen's own message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class PrintLabelJobTest {

    private static final String MAC = "00:11:22:33:44:14";

    @After
    public void disconnect() {
        BluetoothPrinterManager.disconnect();
    }

    @Test
    public void skuLabelsWithTwoCopies_reachTheLabelPrinter() throws Exception {
        WholeSaleServiceApi api = backend();
        String tag = unique();
        String code = "lb" + tag; // the code field clears text typed with a capital first (ProductCodeTextWatcher)
        List<SelectStockBean> skus = new ArrayList<>();
        List<String> barcodes = new ArrayList<>();
        int[] sizes = {spec(api, 2, "S" + tag), spec(api, 2, "M" + tag)};
        for (String colour : new String[]{"红" + tag, "蓝" + tag}) {
            int colourId = spec(api, 1, colour);
            for (int size : sizes) {
                SelectStockBean sku = new SelectStockBean();
                sku.setColourId("" + colourId);
                sku.setSizeId("" + size);
                sku.setBarCode("69" + tag + skus.size());
                sku.setStock("0");
                barcodes.add(sku.getBarCode());
                skus.add(sku);
            }
        }
        Map<String, Object> p = new HashMap<>();
        p.put("productName", "标签衫" + tag);
        p.put("productCode", code);
        p.put("retailPrice", 9900);
        p.put("skuForm", skus);
        p.put("sign", "add-" + code);
        ok(api.prodAdd(json(p)).blockingFirst());

        // the label printer: a TSC printer on the Gprinter stand-in's Bluetooth port, a file here
        File labels = File.createTempFile("labels", ".bin");
        System.setProperty("gprinter.bluetooth." + MAC, labels.getAbsolutePath());
        BluetoothPrinterManager.connect(new PrinterDevices.Build().setConnMethod(ConnMethod.BLUETOOTH)
                .setMacAddress(MAC).setCommand(Command.TSC).build());
        waitFor("label printer connected", BluetoothPrinterManager::isTscConnected, 10000);

        try (ActivityController<? extends FragmentActivity> main = openMain()) {
            CommodityFragment screen = openCommodity(main.get());
            click(screen.rbPrintBarcode);
            idle(1000);
            PrintLabelFragment print = (PrintLabelFragment) screen.childFragmentManager.findFragmentByTag("PrintLabelFragment");
            click(print.rbSkuBarcode);
            idle(500);

            // find the product by its code in the search popup
            print.etProductCode.setText(code);
            waitFor("search popup", () -> print.searchPopup != null && print.searchPopup.isShowing(), 10000);
            clickRow(print.searchRecyclerView, code + "/标签衫" + tag, R.id.lin_product_item);
            waitFor("SKU labels", () -> print.skuRecords.size() == 4 && code.equals(print.skuRecords.get(0).getProductCode()), 10000);

            // the screen's own check: nothing ticked
            Thread.sleep(600); // BaseFragment.isFastDoubleClick
            click(print.tvPrintSku);
            assertToast("请选择需要打印的标签");

            // tick every SKU and set two copies (a new SKU has no stock, so the count starts at 0)
            for (int i = 0; i < 4; i++) {
                int at = i;
                print.recyclerViewSkuCode.scrollToPosition(i);
                waitFor("row " + i, () -> print.recyclerViewSkuCode.findViewHolderForAdapterPosition(at) != null, 5000);
                View row = print.recyclerViewSkuCode.findViewHolderForAdapterPosition(i).itemView;
                click(row.findViewById(R.id.check_box_bcp));
                click(row.findViewById(R.id.tv_code_add));
                click(row.findViewById(R.id.tv_code_add));
            }
            for (BarCodeSkuEntity.RecordsBean r : print.skuRecords) {
                assertTrue(r.isCheck());
                assertEquals("2", r.getPrintNum());
            }

            Thread.sleep(600);
            click(print.tvPrintSku);
            waitFor("labels printed", () -> barcodes.stream().allMatch(read(labels)::contains)
                    && count(read(labels), "PRINT 2,1") == 4, 20000);
            String out = read(labels);
            assertTrue("no price in " + out, out.contains("99.00"));
        }
    }

    /** What the printer received, as text. */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), Charset.forName("GB18030"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static int count(String text, String part) {
        int n = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    /** A colour (type 1) or size (type 2) made on the backend stand-in; answers its id. */
    private static int spec(WholeSaleServiceApi api, int type, String name) {
        Map<String, Object> body = new HashMap<>();
        body.put("specsType", type);
        body.put("attrType", type);
        body.put("attrName", name);
        return ok(api.specsAttrAdd(json(body)).blockingFirst()).getSpecsAttrId();
    }
}
