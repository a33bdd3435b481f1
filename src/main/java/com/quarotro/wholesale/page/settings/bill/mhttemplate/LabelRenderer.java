/*
 * Draws one label onto an in-memory bitmap and converts it into the 1-bit rows that LabelPrinter
 * sends. Elements are stacked from top to bottom. cursorY starts at the top margin, and each
 * drawBitmap, drawBarcode or drawText call adds spacing through advance, draws at the cursor, then
 * moves the cursor down by the element's height. The order of calls is therefore the order on the
 * label. Horizontal placement uses left, right and center, which are fixed from the margins at
 * construction.
 */
package com.quarotro.wholesale.page.settings.bill.mhttemplate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LabelRenderer {
    private final LabelSize size;
    private final Bitmap bitmap;
    private final Canvas canvas;
    private final float top;
    private final float left;
    private final float right;
    private final float center;
    private final Paint paint;
    private final int defaultSpacing;
    private final Context context;
    private int copies = 1;
    private float defaultFontSize = 24;
    private float smallFontSize = 22;
    private float mediumFontSize = 26;
    private float largeFontSize = 30;
    private float cursorY;

    public LabelRenderer(Context context, LabelSize size, MarginConfig margin, int defaultSpacing) {
        this.context = context;
        this.size = size;
        this.defaultSpacing = defaultSpacing;

        // Size is in millimetres and is multiplied by 8 to give dots, so a 40 by 30 mm label
        // becomes a 320 by 240 pixel bitmap. Margins are used as pixels.
        bitmap = Bitmap.createBitmap(size.getWidth() * 8, size.getHeight() * 8, Bitmap.Config.RGB_565);
        canvas = new Canvas(bitmap);
        // The canvas starts white so that any area not painted converts to 1 bits in toBytes.
        canvas.drawColor(Color.WHITE);
        canvas.setDensity(bitmap.getDensity());
        left = margin.getLeft();
        top = margin.getTop();
        right = bitmap.getWidth() - margin.getRight();
        center = left + (right - left) / 2;

        cursorY = top;

        paint = new Paint();
        resetPaint();
    }

    private float fontSizeOrDefault(float fontSize) {
        // A font size of 0 means unset. Style keeps it at 0, so text is drawn at defaultFontSize.
        return fontSize == 0 ? defaultFontSize : fontSize;
    }

    private int roundToInt(float value, RoundingMode mode) {
        // BigDecimal rounds the float exactly: with UP, 300.2 becomes 301, and with DOWN, 10.9
        // becomes 10.
        return new BigDecimal(value).setScale(0, mode).intValue();
    }

    private List<Byte> toBytes(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        final int threshold = 180;
        List<Byte> newData = new ArrayList<>();
        int index;
        int[] newArray = new int[8];
        // Rows are read top to bottom, 8 pixels at a time. Each group is packed with its leftmost
        // pixel in the high bit. Pixels past the last full group of 8 in a row are dropped.
        for (int j = 0; j < height; j++) {
            for (int w = 0; w < width / 8; w++) {
                for (int k = 0; k < 8; k++) {
                    index = 8 * w;
                    int pixelColor = bitmap.getPixel(index + k, j);
                    int pixelR = (pixelColor & 0xff0000) >> 16;
                    int pixelG = (pixelColor & 0x00ff00) >> 8;
                    int pixelB = pixelColor & 0x0000ff;
                    // Luma weights turn RGB into a grey level. A grey of 180 or less is dark and
                    // becomes 0, and anything brighter becomes 1. For example, one black pixel
                    // followed by seven white ones packs to binary 01111111, which is 127.
                    int grey = (int) (0.299 * pixelR + 0.587 * pixelG + 0.114 * pixelB);
                    if (grey <= threshold) {
                        grey = 0;//二值化为0
                    } else {
                        grey = 1;//二值化为1
                    }
                    newArray[k] = grey;
                }
                int temp = newArray[0] * 128 + newArray[1] * 64 + newArray[2] * 32 + newArray[3] * 16 + newArray[4] * 8 + newArray[5] * 4 + newArray[6] * 2 + newArray[7];
                newData.add((byte) temp);
            }
        }
        return newData;
    }

    public List<Byte> getBytes() {
        return toBytes(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight()));
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public void drawBitmap(Bitmap bitmapStaff, Style style) {
        if (Objects.isNull(bitmapStaff)){
            return;
        }
        // Spacing is added above the image, and the image is then drawn with its top-left corner
        // at the cursor.
        advance(style.getSpacing());
        float x = 0;
        switch (style.getAlign()) {

            case LEFT:
                x = left;
                break;
            case CENTER:
                // floorDiv halves the width so the image sits across the centre line: a centre of
                // 160 and a width of 84 give x = 118.
                x = center - Math.floorDiv(bitmapStaff.getWidth(), 2);
                break;
            case RIGHT:
                x = right - bitmapStaff.getWidth();
                break;
        }

        canvas.drawBitmap(bitmapStaff, x, cursorY, paint);
        resetPaint();

        cursorY += bitmapStaff.getHeight();
    }

    public void drawBarcode(BarcodeGenerator generator, Style style) throws WriterException {
        if (generator.getFormat() != BarcodeFormat.QR_CODE) {
            // Linear codes are stretched across the full width between the margins at a 5:1 ratio,
            // so 300 px gives a 300 by 60 barcode. QR codes keep the generator's size, which is 84
            // by 84 unless it was set.
            int width = roundToInt(right - left, RoundingMode.UP);
            int height = width / 5;

            generator.setSize(width, height);
        }

        drawBitmap(generator.toBitmap(), style);
    }


    public void drawText(String text, Style style, Typeface tf) {
        drawText(text, style, new AlignBounds(roundToInt(left, RoundingMode.DOWN), roundToInt(right, RoundingMode.DOWN)), tf);
    }

    private void drawText(String text, Style style, AlignBounds bounds, Typeface tf) {
        // Null or empty text draws nothing and leaves the cursor where it is.
        if (Objects.isNull(text)||Objects.equals("",text)) {
           return;
        }
        Rect rect = new Rect();
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
        textPaint.setAntiAlias(true);//抗锯齿
        textPaint.setStrokeWidth(0.44f);//线宽
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);//填充并描边
        textPaint.setTypeface(tf);
        textPaint.setTextSize(fontSizeOrDefault(style.getFontSize()));
        // The alignment maps by name onto Paint.Align, which has the same three names. Paint
        // itself then centres or right-aligns the text on x.
        textPaint.setTextAlign(Paint.Align.valueOf(style.getAlign().name()));
        textPaint.getTextBounds(text, 0, text.length(), rect);
        float x = 0;
        int height = rect.height();
        advance(style.getSpacing());
        // The cursor moves down by the measured text height and is then used as the baseline, so
        // descenders extend below the cursor.
        cursorY += height;

        switch (style.getAlign()) {
            case LEFT:
                x = bounds.getLeft();
                break;
            case CENTER:
                x = bounds.getCenter();
                break;
            case RIGHT:
                x = bounds.getRight();
                break;
        }

        canvas.drawText(text, x, cursorY, textPaint);
        resetPaint();
    }

    public int getCopies() {
        return copies;
    }

    public LabelSize getSize() {
        return size;
    }

    // Adds line spacing before every element except the first one
    private void advance(int spacing) {
        // The test is on position, so any element drawn while the cursor still sits at top also
        // gets no spacing. A spacing of 0 or less, such as Style's default of -1, falls back to
        // defaultSpacing.
        if (cursorY != top) {
            cursorY += spacing > 0 ? spacing : defaultSpacing;
        }
    }
    public void resetPaint() {
        paint.reset();
    }
}
