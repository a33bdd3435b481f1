/*
 * Small stand-in for the Gprinter printer SDK (com.gprinter.*), written from the app's calls: builds
 * the ESC/POS byte stream of a receipt (text in GB18030, layout, raster images, QR codes, cash
 * drawer pulse). getCommand() returns the bytes collected so far, in call order.
 */
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {
    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final Charset TEXT_CHARSET = Charset.forName("GB18030");

    private final Vector<Byte> command = new Vector<Byte>(4096, 1024);

    public enum ENABLE {
        OFF(0), ON(1);
        private final int value;

        ENABLE(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }
    }

    public enum FONT {
        FONTA(0), FONTB(1);
        private final int value;

        FONT(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }
    }

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1), RIGHT(2);
        private final int value;

        JUSTIFICATION(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }
    }

    /** Width multiple, in the high nibble of GS ! n. */
    public enum WIDTH_ZOOM {
        MUL_1(0x00), MUL_2(0x10);
        private final int value;

        WIDTH_ZOOM(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }
    }

    /** Height multiple, in the low nibble of GS ! n. */
    public enum HEIGHT_ZOOM {
        MUL_1(0x00), MUL_2(0x01);
        private final int value;

        HEIGHT_ZOOM(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }
    }

    private void add(byte... bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    /** ESC @ */
    public void addInitializePrinter() {
        add(ESC, (byte) '@');
    }

    /** The text in GB18030; an empty or null text adds nothing. */
    public void addText(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        add(text.getBytes(TEXT_CHARSET));
    }

    /** LF */
    public void addPrintAndLineFeed() {
        add((byte) 0x0A);
    }

    /** ESC d n: print and feed n lines. */
    public void addPrintAndFeedLines(byte n) {
        add(ESC, (byte) 'd', n);
    }

    /** ESC $ nL nH: next character at n dots from the line start. */
    public void addSetAbsolutePrintPosition(short n) {
        add(ESC, (byte) '$', (byte) (n & 0xFF), (byte) ((n >> 8) & 0xFF));
    }

    /** GS W nL nH */
    public void addSetPrintingAreaWidth(short width) {
        add(GS, (byte) 'W', (byte) (width & 0xFF), (byte) ((width >> 8) & 0xFF));
    }

    /** ESC SP n */
    public void addSetRightSideCharacterSpacing(byte n) {
        add(ESC, (byte) ' ', n);
    }

    /** ESC a n */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(ESC, (byte) 'a', justification.getValue());
    }

    /** GS ! n, width in the high nibble, height in the low one. */
    public void addSetCharcterSize(WIDTH_ZOOM width, HEIGHT_ZOOM height) {
        add(GS, (byte) '!', (byte) (width.getValue() | height.getValue()));
    }

    /** ESC E n */
    public void addTurnEmphasizedModeOnOrOff(ENABLE enable) {
        add(ESC, (byte) 'E', enable.getValue());
    }

    /** ESC G n */
    public void addTurnDoubleStrikeOnOrOff(ENABLE enable) {
        add(ESC, (byte) 'G', enable.getValue());
    }

    /** ESC M n */
    public void addSelectCharacterFont(FONT font) {
        add(ESC, (byte) 'M', font.getValue());
    }

    /** ESC p m t1 t2: a pulse on the cash drawer pin. */
    public void addGeneratePlus(LabelCommand.FOOT foot, byte t1, byte t2) {
        add(ESC, (byte) 'p', (byte) foot.getValue(), t1, t2);
    }

    /** Raw bytes, as given. */
    public void addUserCommand(byte[] bytes) {
        if (bytes != null) {
            add(bytes);
        }
    }

    /** GS ( k, fn 167: QR module size n dots. */
    public void addSelectSizeOfModuleForQRCode(byte n) {
        add(GS, (byte) '(', (byte) 'k', (byte) 3, (byte) 0, (byte) 49, (byte) 67, n);
    }

    /** GS ( k, fn 180: stores the QR data (GB18030) in the printer's symbol buffer. */
    public void addStoreQRCodeData(String content) {
        byte[] data = content == null ? new byte[0] : content.getBytes(TEXT_CHARSET);
        int len = data.length + 3;
        add(GS, (byte) '(', (byte) 'k', (byte) (len & 0xFF), (byte) ((len >> 8) & 0xFF), (byte) 49, (byte) 80, (byte) 48);
        add(data);
    }

    /** GS ( k, fn 181: prints the stored QR symbol. */
    public void addPrintQRCode() {
        add(GS, (byte) '(', (byte) 'k', (byte) 3, (byte) 0, (byte) 49, (byte) 81, (byte) 48);
    }

    /**
     * GS v 0: the bitmap scaled to nWidth dots (rounded up to whole bytes), keeping its aspect
     * ratio, one bit a dot, 1 = black. A pixel is black when it is mostly opaque and darker than
     * mid grey.
     */
    public void addRastBitImage(Bitmap bitmap, int nWidth) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0 || nWidth <= 0) {
            return;
        }
        int width = (nWidth + 7) / 8 * 8;
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        int widthBytes = width / 8;
        add(GS, (byte) 'v', (byte) '0', (byte) 0,
                (byte) (widthBytes & 0xFF), (byte) ((widthBytes >> 8) & 0xFF),
                (byte) (height & 0xFF), (byte) ((height >> 8) & 0xFF));
        for (int y = 0; y < height; y++) {
            int srcY = Math.min(bitmap.getHeight() - 1, y * bitmap.getHeight() / height);
            for (int xb = 0; xb < widthBytes; xb++) {
                int bits = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xb * 8 + bit;
                    int srcX = Math.min(bitmap.getWidth() - 1, x * bitmap.getWidth() / width);
                    if (isBlack(bitmap.getPixel(srcX, srcY))) {
                        bits |= 0x80 >> bit;
                    }
                }
                command.add((byte) bits);
            }
        }
    }

    static boolean isBlack(int color) {
        if (Color.alpha(color) < 128) {
            return false;
        }
        int luminance = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return luminance < 128;
    }
}
