/*
 * Turns a string into a black-and-white barcode bitmap with ZXing. The content and format are
 * fixed at construction. The pixel size starts at 84 by 84 and can be changed with setSize before
 * toBitmap, which is how the label renderer stretches linear codes across the label.
 */
package com.quarotro.wholesale.page.settings.bill.mhttemplate;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

public class BarcodeGenerator {
    private final String content;
    private final BarcodeFormat format;
    private int width = 84;
    private int height = 84;

    public BarcodeGenerator(String content, BarcodeFormat format) {
        this.content = content;
        this.format = format;
    }

    public BarcodeFormat getFormat() {
        return format;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Bitmap toBitmap() throws WriterException {
        MultiFormatWriter writer = new MultiFormatWriter();

        Map<EncodeHintType, Object> hints = new HashMap<>();
        // A margin of 0 drops the quiet zone, so the bars start at the bitmap edge and any spacing
        // around them comes from the renderer's margins.
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix bitMatrix = writer.encode(content, format, width, height, hints);

        // The bitmap is sized from the matrix rather than the request, because ZXing can return a
        // larger matrix when the content needs more modules than fit.
        Bitmap bitmap = Bitmap.createBitmap(bitMatrix.getWidth(), bitMatrix.getHeight(), Bitmap.Config.RGB_565);
        for (int x = 0; x < bitMatrix.getWidth(); x++) {
            for (int y = 0; y < bitMatrix.getHeight(); y++) {
                bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }

        return bitmap;
    }
}
