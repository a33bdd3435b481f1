/*
 * Small stand-in for the Gprinter printer SDK (com.gprinter.*), written from the app's calls: builds
 * the TSC (TSPL) command text of a label, SIZE/GAP/DIRECTION/REFERENCE/CLS/SPEED/DENSITY/TEXT/
 * BARCODE/BITMAP/PRINT, one command a line ending in CR LF, text in GB18030. getCommand() returns
 * the bytes collected so far, in call order.
 */
package com.gprinter.command;

import android.graphics.Bitmap;

import java.nio.charset.Charset;
import java.util.Vector;

public class LabelCommand {
    private static final Charset TEXT_CHARSET = Charset.forName("GB18030");

    private final Vector<Byte> command = new Vector<Byte>(4096, 1024);

    /** Cash drawer pin (also used by EscCommand.addGeneratePlus). */
    public enum FOOT {
        F2(0), F5(1);
        private final int value;

        FOOT(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum SPEED {
        SPEED12("12");
        private final String value;

        SPEED(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum DENSITY {
        DNESITY1(1), DNESITY10(10);
        private final int value;

        DENSITY(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DIRECTION {
        FORWARD(0), BACKWARD(1);
        private final int value;

        DIRECTION(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum MIRROR {
        NORMAL(0), MIRROR(1);
        private final int value;

        MIRROR(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum RESPONSE_MODE {
        ON("ON"), OFF("OFF"), BATCH("BATCH");
        private final String value;

        RESPONSE_MODE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** Font names as the printer knows them; SIMPLIFIED_24_CHINESE is the 24-dot GB font. */
    public enum FONTTYPE {
        FONT_1("1"), SIMPLIFIED_24_CHINESE("TSS24.BF2");
        private final String value;

        FONTTYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum ROTATION {
        ROTATION_0(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270);
        private final int value;

        ROTATION(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum FONTMUL {
        MUL_1(1), MUL_2(2);
        private final int value;

        FONTMUL(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum BARCODETYPE {
        CODE128("128");
        private final String value;

        BARCODETYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** Whether the human-readable line is printed under a barcode. */
    public enum READABEL {
        DISABLE(0), EANBEL(1);
        private final int value;

        READABEL(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum BITMAP_MODE {
        OVERWRITE(0), OR(1), XOR(2);
        private final int value;

        BITMAP_MODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private void addStr(String str) {
        for (byte b : str.getBytes(TEXT_CHARSET)) {
            command.add(b);
        }
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    /** SIZE w mm,h mm */
    public void addSize(int width, int height) {
        addStr("SIZE " + width + " mm," + height + " mm\r\n");
    }

    /** GAP g mm,0 mm */
    public void addGap(int gap) {
        addStr("GAP " + gap + " mm,0 mm\r\n");
    }

    /** DIRECTION d,m */
    public void addDirection(DIRECTION direction, MIRROR mirror) {
        addStr("DIRECTION " + direction.getValue() + "," + mirror.getValue() + "\r\n");
    }

    /** SET RESPONSE ON|OFF|BATCH: the printer reports back when it has printed. */
    public void addQueryPrinterStatus(RESPONSE_MODE mode) {
        addStr("SET RESPONSE " + mode.getValue() + "\r\n");
    }

    /** SET TEAR ON|OFF */
    public void addTear(EscCommand.ENABLE enable) {
        addStr("SET TEAR " + (enable == EscCommand.ENABLE.ON ? "ON" : "OFF") + "\r\n");
    }

    /** REFERENCE x,y */
    public void addReference(int x, int y) {
        addStr("REFERENCE " + x + "," + y + "\r\n");
    }

    /** CLS */
    public void addCls() {
        addStr("CLS\r\n");
    }

    /** SPEED n */
    public void addSpeed(SPEED speed) {
        addStr("SPEED " + speed.getValue() + "\r\n");
    }

    /** DENSITY n */
    public void addDensity(DENSITY density) {
        addStr("DENSITY " + density.getValue() + "\r\n");
    }

    /** TEXT x,y,"font",rotation,xmul,ymul,"text" */
    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xScale, FONTMUL yScale, String text) {
        addStr("TEXT " + x + "," + y + ",\"" + font.getValue() + "\"," + rotation.getValue() + ","
                + xScale.getValue() + "," + yScale.getValue() + ",\"" + (text == null ? "" : text) + "\"\r\n");
    }

    /** BARCODE x,y,"type",height,readable,rotation,narrow 2,wide 2,"content" */
    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable, ROTATION rotation, String content) {
        addStr("BARCODE " + x + "," + y + ",\"" + type.getValue() + "\"," + height + "," + readable.getValue() + ","
                + rotation.getValue() + ",2,2,\"" + (content == null ? "" : content) + "\"\r\n");
    }

    /**
     * BITMAP x,y,widthBytes,height,mode,data: the bitmap scaled to nWidth dots (rounded up to whole
     * bytes), keeping its aspect ratio; one bit a dot, 0 = printed (black), as TSPL wants.
     */
    public void addBitmap(int x, int y, BITMAP_MODE mode, int nWidth, Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0 || nWidth <= 0) {
            return;
        }
        int width = (nWidth + 7) / 8 * 8;
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        int widthBytes = width / 8;
        addStr("BITMAP " + x + "," + y + "," + widthBytes + "," + height + "," + mode.getValue() + ",");
        for (int row = 0; row < height; row++) {
            int srcY = Math.min(bitmap.getHeight() - 1, row * bitmap.getHeight() / height);
            for (int xb = 0; xb < widthBytes; xb++) {
                int bits = 0xFF;
                for (int bit = 0; bit < 8; bit++) {
                    int srcX = Math.min(bitmap.getWidth() - 1, (xb * 8 + bit) * bitmap.getWidth() / width);
                    if (EscCommand.isBlack(bitmap.getPixel(srcX, srcY))) {
                        bits &= ~(0x80 >> bit);
                    }
                }
                command.add((byte) bits);
            }
        }
        addStr("\r\n");
    }

    /** BITMAP in OVERWRITE mode. */
    public void addBitmap(int x, int y, int nWidth, Bitmap bitmap) {
        addBitmap(x, y, BITMAP_MODE.OVERWRITE, nWidth, bitmap);
    }

    /** PRINT m,1: m copies of the label. */
    public void addPrint(int m) {
        addStr("PRINT " + m + ",1\r\n");
    }
}
