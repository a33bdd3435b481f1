package com.quarotro.wholesale.page.settings.bill.mhttemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.test.core.app.ApplicationProvider;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.io.BluetoothPort;
import com.gprinter.io.PortManager;
import com.gprinter.utils.Command;
import com.gprinter.utils.ConnMethod;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.quarotro.wholesale.page.print.BarcodeUsbPrinter;
import com.quarotro.wholesale.page.print.BluetoothPrinterManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The label rule of the MHT printers: a label is drawn at 8 dots a mm and sent as TSC text
 * commands with the picture as one BITMAP of 1-bit rows (a white dot is 1, a dark one 0, the
 * leftmost dot in the high bit), then PRINT with the label's copies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelPrinterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PortManager port;

    @After
    public void disconnect() {
        if (port != null) {
            port.closePort();
        }
        BluetoothPrinterManager.printer = null;
    }

    @Test
    public void labelGoesOutAsTscBitmapRows() throws Exception {
        // a Bluetooth label printer (TSC), its output in a file
        File out = tmp.newFile("label.bin");
        String mac = "00:11:22:33:44:5A";
        System.setProperty("gprinter.bluetooth." + mac, out.getPath());
        port = new BluetoothPort(new PrinterDevices.Build().setConnMethod(ConnMethod.BLUETOOTH)
                .setMacAddress(mac).setCommand(Command.TSC).build());
        assertTrue(port.openPort());
        BarcodeUsbPrinter.printer = null;
        BluetoothPrinterManager.printer = port;

        // a 40 x 30 mm label with one 8 x 2 dot black block at its top left
        LabelRenderer label = new LabelRenderer(ApplicationProvider.getApplicationContext(),
                new LabelSize(40, 30), new MarginConfig(0, 0, 6, 16), 5);
        Bitmap block = Bitmap.createBitmap(8, 2, Bitmap.Config.RGB_565);
        block.eraseColor(Color.BLACK);
        label.drawBitmap(block, new Style(Style.Align.LEFT));
        label.setCopies(3);
        LabelPrinter.printLabel(label, 2f);

        byte[] sent = Files.readAllBytes(out.toPath());
        String text = new String(sent, StandardCharsets.ISO_8859_1);
        String head = "SIZE 40 mm,30 mm\r\nSIZE 40 mm,30 mm\r\nGAP 2.000000 mm,0 mm\r\nCLS\r\nDIRECTION 1 0\r\n"
                + "BITMAP 0,0,40,240,0,";
        assertTrue(text, text.startsWith(head));
        assertTrue(text, text.endsWith("\r\nPRINT 3\r\n"));
        int rows = head.length();
        assertEquals(head.length() + 40 * 240 + "\r\nPRINT 3\r\n".length(), sent.length);
        // rows 0 and 1 start with the black byte, then white; row 2 is all white
        assertEquals(0x00, sent[rows] & 0xFF);
        assertEquals(0xFF, sent[rows + 1] & 0xFF);
        assertEquals(0x00, sent[rows + 40] & 0xFF);
        assertEquals(0xFF, sent[rows + 80] & 0xFF);
        assertEquals(0xFF, sent[rows + 40 * 240 - 1] & 0xFF);
    }

    @Test
    public void rowWithoutPrintCountIsSkippedNotTheWholeBuild() throws Exception {
        // two checked rows on a 40 x 30 label: one whose print count was cleared, one for 2 copies
        BarCodeSkuEntity.RecordsBean cleared = new BarCodeSkuEntity.RecordsBean();
        cleared.setCheck(true);
        cleared.setPrintNum("");
        cleared.setProductCode("001");
        cleared.setBarcode("XY1234567890");
        BarCodeSkuEntity.RecordsBean two = new BarCodeSkuEntity.RecordsBean();
        two.setCheck(true);
        two.setPrintNum("2");
        two.setProductCode("002");
        two.setBarcode("XY1234567891");

        List<LabelRenderer> labels = BarCodeLabelBuilder.create(ApplicationProvider.getApplicationContext(), null)
                .buildLabels4030(Arrays.asList(cleared, two), true, "总店", new String[]{"0", "1"});
        assertEquals(1, labels.size());
        assertEquals(2, labels.get(0).getCopies());
    }
}
