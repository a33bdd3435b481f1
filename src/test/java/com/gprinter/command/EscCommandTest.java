package com.gprinter.command;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Vector;

/**
 * 小票打印的 ESC/POS 字节：SalesTicketPrinter / MemberTicketPrinter 用到的指令按调用顺序拼成。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EscCommandTest {

    static byte[] bytes(Vector<Byte> v) {
        byte[] out = new byte[v.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = v.get(i);
        }
        return out;
    }

    static byte[] b(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void smallTicket_bytesFollowTheCalls() {
        EscCommand esc = new EscCommand();
        esc.addSetPrintingAreaWidth((short) (58 * 8));
        esc.addInitializePrinter();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
        esc.addText("小票\n");
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addText("A");
        esc.addSetAbsolutePrintPosition((short) 300);
        esc.addText("1.00");
        esc.addPrintAndLineFeed();
        esc.addPrintAndFeedLines((byte) 3);

        assertArrayEquals(b(
                0x1D, 'W', 0xD0, 0x01,          // GS W 464
                0x1B, '@',                      // ESC @
                0x1B, 'a', 1,                   // ESC a 1
                0x1D, '!', 0x11,                // GS ! 2x2
                0x1B, 'E', 1,                   // ESC E on
                0xD0, 0xA1, 0xC6, 0xB1, 0x0A,   // "小票\n" in GB18030
                0x1D, '!', 0x00,
                0x1B, 'a', 0,
                'A',
                0x1B, '$', 0x2C, 0x01,          // ESC $ 300
                '1', '.', '0', '0',
                0x0A,
                0x1B, 'd', 3), bytes(esc.getCommand()));
    }

    @Test
    public void qrCodeAndCashDrawer() {
        EscCommand esc = new EscCommand();
        esc.addGeneratePlus(LabelCommand.FOOT.F2, (byte) 255, (byte) 255);
        esc.addSelectSizeOfModuleForQRCode((byte) 7);
        esc.addStoreQRCodeData("ab");
        esc.addPrintQRCode();
        esc.addUserCommand(new byte[]{0x1D, 0x72, 0x01});

        assertArrayEquals(b(
                0x1B, 'p', 0, 0xFF, 0xFF,
                0x1D, '(', 'k', 3, 0, 49, 67, 7,
                0x1D, '(', 'k', 5, 0, 49, 80, 48, 'a', 'b',
                0x1D, '(', 'k', 3, 0, 49, 81, 48,
                0x1D, 0x72, 0x01), bytes(esc.getCommand()));
    }

    @Test
    public void rasterImage_blackPixelsAreOnes() {
        Bitmap bitmap = Bitmap.createBitmap(16, 2, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 2; y++) {
                bitmap.setPixel(x, y, x < 4 ? Color.BLACK : Color.WHITE);
            }
        }
        EscCommand esc = new EscCommand();
        // 缩到 8 点宽：高按比例成 1 行
        esc.addRastBitImage(bitmap, 8);

        assertArrayEquals(b(0x1D, 'v', '0', 0, 1, 0, 1, 0, 0xC0), bytes(esc.getCommand()));
    }
}
