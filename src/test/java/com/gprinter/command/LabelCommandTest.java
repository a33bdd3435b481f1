package com.gprinter.command;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * 标签打印的 TSC 指令：LabelPrinter 的“初始化TSC标签指令”块加一行文字、一个条码和打印份数。
 */
public class LabelCommandTest {

    static String text(Vector<Byte> v) {
        byte[] out = new byte[v.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = v.get(i);
        }
        return new String(out, Charset.forName("GB18030"));
    }

    @Test
    public void label_commandsInCallOrder() {
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(40, 30);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();
        tsc.addSpeed(LabelCommand.SPEED.SPEED12);
        tsc.addDensity(LabelCommand.DENSITY.DNESITY10);
        tsc.addText(24, 16, LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品名:T恤");
        tsc.add1DBarcode(24, 60, LabelCommand.BARCODETYPE.CODE128, 50, LabelCommand.READABEL.EANBEL,
                LabelCommand.ROTATION.ROTATION_0, "6901234567892");
        tsc.addPrint(3);

        assertEquals("SIZE 40 mm,30 mm\r\n"
                + "GAP 2 mm,0 mm\r\n"
                + "DIRECTION 0,0\r\n"
                + "SET RESPONSE ON\r\n"
                + "REFERENCE 0,0\r\n"
                + "SET TEAR ON\r\n"
                + "CLS\r\n"
                + "SPEED 12\r\n"
                + "DENSITY 10\r\n"
                + "TEXT 24,16,\"TSS24.BF2\",0,1,1,\"品名:T恤\"\r\n"
                + "BARCODE 24,60,\"128\",50,1,0,2,2,\"6901234567892\"\r\n"
                + "PRINT 3,1\r\n", text(tsc.getCommand()));
    }

    @Test
    public void chineseText_isGb18030() {
        LabelCommand tsc = new LabelCommand();
        tsc.addText(0, 0, LabelCommand.FONTTYPE.FONT_1, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "价");
        Vector<Byte> v = tsc.getCommand();
        // "价" = BC DB in GB18030, between the quotes
        String prefix = "TEXT 0,0,\"1\",0,1,1,\"";
        assertEquals((byte) 0xBC, (byte) v.get(prefix.length()));
        assertEquals((byte) 0xDB, (byte) v.get(prefix.length() + 1));
    }
}
