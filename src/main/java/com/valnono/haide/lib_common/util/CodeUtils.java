/*
 * Turns text into black-and-white bitmaps with ZXing. createBarcode (CODE_128, caller's size) and
 * createQrcode (QR, 400×400) both delegate to encode. encode asks MultiFormatWriter for a bit
 * matrix and copies it into an ARGB_8888 bitmap, setting one pixel per cell. Empty content, a
 * non-positive size and encoding failures all return null instead of throwing.
 */
package com.valnono.haide.lib_common.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.MultiFormatWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * 条形码 / 二维码图片生成（ZXing）
 */
public class CodeUtils {

    /**
     * 二维码默认边长（px）
     */
    private static final int QR_SIZE = 400;

    private CodeUtils() {
    }

    /**
     * 生成 CODE_128 条形码图片，内容为空或无法编码时返回 null
     */
    public static Bitmap createBarcode(String content, int width, int height) {
        return encode(content, BarcodeFormat.CODE_128, width, height);
    }

    /**
     * 生成二维码图片（400x400），内容为空或无法编码时返回 null
     */
    public static Bitmap createQrcode(String content) {
        return encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
    }

    static Bitmap encode(String content, BarcodeFormat format, int width, int height) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // A QR code gets a one-module quiet zone around it; CODE_128 gets none, so its bars
            // span the whole returned width.
            hints.put(EncodeHintType.MARGIN, format == BarcodeFormat.QR_CODE ? 1 : 0);
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            // The size is read back from the matrix, because the writer may return a matrix wider
            // than requested, for example when CODE_128 content needs more modules than the given
            // width.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                // Row-major layout: pixel (x, y) sits at y*w+x, matching the stride w passed to
                // setPixels below.
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
