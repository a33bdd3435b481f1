/*
 * Builds ESC/POS command streams for receipt printers and sends them over USB or Bluetooth: sale
 * and purchase tickets, stock dispatch slips and a shift sales summary. Each public print method
 * first asks the connected printer for its status through BluetoothPrinterManager or
 * UsbPrinterManager. It then copies printer settings from the activity's MainViewModel into static
 * fields, appends header, item table, totals and footer to an EscCommand, and writes the resulting
 * byte vector. The table helpers and padding helpers read paperWidth, digitWidth, fontWidth and
 * the show flags directly, so the calling print method must set them before any helper runs, and
 * they carry over into later calls. Column positions come from paperWidth times unitWidth minus
 * text widths, and table cells are cut to GB18030 byte lengths by truncateBytes.
 */
package com.quarotro.wholesale.page.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.bean.BasicFormEntity;
import com.quarotro.wholesale.bean.DispatchDetailBean;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.PayAddFormEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.SaleDataBean;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.bean.StoreDetialEntity;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.quarotro.wholesale.dialog.SerializeUtils;
import com.quarotro.wholesale.page.login.LoginActivity;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.google.gson.Gson;
import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.util.log.LogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import me.drakeet.support.toast.ToastCompat;

/**
 * Holds only static members, so all state between print calls lives in the static fields below.
 * Two prints running at once would share the paper width, the section flags and unitSuffix.
 */
public class SalesTicketPrinter {


    /**
     * Receipt width selector, 58 or 80, taken from the receipt_print_ticket setting ("0" gives 58,
     * "1" gives 80); any other value leaves the previous width. Multiplied by unitWidth it gives
     * the full line width used by the padding helpers: 80 × 8 = 640 and 58 × 8 = 464.
     */
    public static int paperWidth = 80;
    public static int unitWidth = 8;
    /**
     * Width charged for each character that countChars counts, while every other character is
     * charged digitWidth; paddingFor and the right and center helpers subtract these widths from
     * the line width.
     */
    public static int fontWidth = 24;
    /**
     * Width charged for a character not counted by countChars. Each print method resets it to 12
     * for 80 paper or 9 for 58 paper right after the width is known, so a helper called before
     * that point sees the value left by the previous print.
     */
    public static int digitWidth = 12;
    /**
     * Set for each sale ticket from the map's isOnlyReturn entry, false when the key is absent. It
     * is passed into printTotals and selects the return wording for the should and actual amount
     * lines.
     */
    static boolean onlyReturn;

    /**
     * Appended after printed amounts. Each print method reassigns it from the hk_symbol setting
     * when that setting exists; otherwise the value from an earlier call stays.
     */
    private static String unitSuffix = "";

    /**
     * Nineteen ticket-section switches. printSaleTicket overwrites each one from one position of
     * the comma-separated ticket_layout_attribute value, in declaration order from showMember at
     * index 0 to showCreateTime at index 18; an entry containing a dash turns its section off.
     * Dispatch and summary prints never touch them, so they keep the last sale ticket's values.
     */
    private static boolean showMember = true;
    private static boolean showMobile = true;
    private static boolean showCanUsePoint = true;
    private static boolean showCurrentPoint = true;
    private static boolean showWholeDiscount = true;
    private static boolean showDiscountMoney = true;
    private static boolean showEmptyLine = true;
    private static boolean showPayForms = true;
    private static boolean showResideAmount = true;
    private static boolean showStaffName = true;
    private static boolean showStoreMobile = true;
    private static boolean showStoreAddress = true;
    private static boolean showNotice = true;
    private static boolean showQrCode = true;
    private static boolean showCouponPrice = true;
    private static boolean showFooter = true;
    /**
     * When true, sale tickets use printProductList with its discount-rate column; when false they
     * use printProductListCompact, which has no rate column.
     */
    private static boolean useCompactLayout = true;
    private static boolean showSourcePrice = true;
    private static boolean showCreateTime = true;

    /**
     * Main-looper handler for printer-status failures: each status check posts a Message with what
     * = 1 and the raw status in arg1, and the print method then returns false without building
     * anything.
     */
    static Handler uiHandler = new PrintHandler(Looper.getMainLooper());

    // 统计匹配的字符个数
    public static int countChars(String total) {
        // Each character is taken alone as a one-character substring and tested with
        // String.matches, which needs the whole substring to match the pattern. The count of such
        // characters is returned. A null total throws NullPointerException at length(), and the
        // pattern is compiled again for every character.
        String regex = "";
        int len = 0;
        for (int i = 0; i < total.length(); i++) {
            String strBuf = total.substring(i, i + 1);
            if (strBuf.matches(regex)) {
                len++;
            }
        }
        return len;
    }

    /**
     * Returns a column start position: fontWidth × space, less the width of leftText, where each
     * character counted by countChars costs fontWidth and each other character costs digitWidth.
     * For example space 9 starts from 24 × 9 = 216 and space 21 from 504, before leftText is
     * subtracted; fractional spaces such as 8.5 give 204. The double result is truncated to int,
     * and callers cast it again to short.
     */
    private static int paddingFor(double space, String leftText){
        int digitCount = leftText.length() - countChars(leftText);
        return (int) (fontWidth * space - fontWidth * countChars(leftText) - digitWidth * digitCount);
    }

    /**
     * 按字节长度截取字符串
     *
     * @param str
     * @param byteLength
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String truncateBytes(String str, int byteLength) throws UnsupportedEncodingException {
        // A null input gives an empty result rather than an exception, so table cells with absent
        // text print nothing.
        if (str == null)
            return "";
        // Starts from the first byteLength characters, because no character encodes to fewer than
        // one byte, then drops one character at a time until the GB18030 encoding fits. Example
        // with four CJK characters of two bytes each and byteLength 6: the start is all four, 8
        // bytes; num goes to 5 and 4 with the same 8 bytes, then 3 gives 6 bytes and the loop
        // ends. A negative byteLength makes substring throw.
        String result = new String(str.substring(0, str.length() < byteLength ? str.length() : byteLength));
        int j = result.getBytes("GB18030").length;
        int num =  byteLength;
        while (j > byteLength) {
            --num;
            result = new String(str.substring(0, num > str.length() ? str.length() : num));
            j = result.getBytes("GB18030").length;
        }

        return result;
    }





    /**
     * Writes the sale item table: a header row (product, count, unit price, discount, amount),
     * then, for each product with a non-empty productId, a separator and a code,name line followed
     * by one row per SKU entry. Products with an empty id are skipped completely. A null SKU list
     * throws NullPointerException at size().
     */
    private static void printProductList(Context context, List<ProductInfoListBean> prodData, EscCommand esc) throws UnsupportedEncodingException {
        //打印商品
        String manufacturerNames = SharedPreferencesUtil.getString(context, "manufacturerNames");
        // The layout depends on the stored manufacturerNames preference. On 80 paper both branches
        // emit identical text columns; on 58 paper the first branch draws each SKU row into a
        // bitmap and the second writes positioned Font B text.
        if (manufacturerNames != null && manufacturerNames != "" && manufacturerNames.equals("")) {
            // 80 paper: header columns start at paddingFor 9, 13, 17 and 21, which are 216, 312,
            // 408 and 504 with fontWidth 24, on a 640-wide line.
            if (paperWidth == 80) {
                //打印表头
                esc.addText(context.getString(R.string.product));
                esc.addSetAbsolutePrintPosition((short) paddingFor(9,""));
                esc.addText(context.getString(R.string.count));
                esc.addSetAbsolutePrintPosition((short) paddingFor(13,""));
                esc.addText(context.getString(R.string.single_price));
                esc.addSetAbsolutePrintPosition((short) paddingFor(17,""));
                esc.addText(context.getString(R.string.dicount));
                esc.addSetAbsolutePrintPosition((short) paddingFor(21,""));
                esc.addText(context.getString(R.string.jin_e));
                esc.addPrintAndLineFeed();
                if (prodData != null && prodData.size() > 0) {
                    for (ProductInfoListBean prod : prodData) {
                        if (!TextUtils.isEmpty(prod.getProductId())) {
                            List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                            for (int i = 0; i < skuAttrs.size(); i++) {
                                // The product heading is written only before the first SKU, so a
                                // product whose SKU list is empty prints nothing, not even its
                                // separator.
                                if (i == 0) {
                                    String productCode = prod.getProductCode();
                                    String productName = prod.getProductName();
                                    printSeparator(esc);
                                    esc.addText(productCode + "," + productName);
                                    esc.addPrintAndLineFeed();
                                }
                                ProductInfoListBean.ToPendSkuAttrsBean skuAttr = skuAttrs.get(i);
                                String colorName = skuAttr.getColourName();
                                String sizeName = skuAttr.getSizeName();
                                // Colour and size are written only when both are present, each cut
                                // to 6 GB18030 bytes; if either is empty the row has no leading
                                // text and starts at the count column.
                                if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                                    esc.addText(truncateBytes(colorName, 6) + "/" + truncateBytes(sizeName, 6));
                                }
                                String countNum = skuAttr.getCount();
                                if (!TextUtils.isEmpty(countNum)) {
                                    String replenishType = skuAttr.getReplenishType();
                                    // A replenishType of "1" appends a plus sign inside the 6-byte
                                    // limit, so for a count of six or more digits the plus is cut
                                    // off: "123456+" becomes "123456".
                                    if (!TextUtils.isEmpty(replenishType) && replenishType.equals("1")) {
                                        esc.addSetAbsolutePrintPosition((short) paddingFor(9,""));
                                        esc.addText(truncateBytes(countNum + "+", 6));
                                    } else {
                                        esc.addSetAbsolutePrintPosition((short) paddingFor(9,""));
                                        esc.addText(truncateBytes(countNum, 6));
                                    }
                                }
                                // The unit price appears only when present. The discount rate is
                                // printed from its double value plus a percent sign, so a rate of
                                // 85 shows as 85.0%.
                                String price = skuAttr.getPrice();
                                double rates = skuAttr.getDiscountRate();
                                if (!TextUtils.isEmpty(price)) {
                                    esc.addSetAbsolutePrintPosition((short) paddingFor(13,""));
                                    esc.addText(StringUtil.formatAmountFen2Yuan("" + price));
                                }
                                esc.addSetAbsolutePrintPosition((short) paddingFor(17,""));
                                esc.addText(rates + "%");
                                esc.addSetAbsolutePrintPosition((short) paddingFor(21,""));
                                // The amount column always prints, using getDiscountPrice cut to 8
                                // bytes, even when the price cell above was left empty.
                                esc.addText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + skuAttr.getDiscountPrice()), 8));
                                esc.addPrintAndLineFeed();
                            }
                        }
                    }
                }
            } else {

                // 58 paper: header columns at paddingFor 6, 8.5, 11.5 and 14, which are 144, 204,
                // 276 and 336 on a 464-wide line.
                esc.addText(context.getString(R.string.product));
                esc.addSetAbsolutePrintPosition((short) paddingFor(6,""));
                esc.addText(context.getString(R.string.count));
                esc.addSetAbsolutePrintPosition((short) paddingFor(8.5,""));
                esc.addText(context.getString(R.string.single_price));
                esc.addSetAbsolutePrintPosition((short) paddingFor(11.5,""));
                esc.addText(context.getString(R.string.discount));
                esc.addSetAbsolutePrintPosition((short) paddingFor(14,""));
                esc.addText(context.getString(R.string.jin_e));
                esc.addPrintAndLineFeed();
                if (prodData != null && prodData.size() > 0) {
                    for (ProductInfoListBean prod : prodData) {
                        if (!TextUtils.isEmpty(prod.getProductId())) {
                            List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                            for (int i = 0; i < skuAttrs.size(); i++) {
                                if (i == 0) {
                                    String productCode = prod.getProductCode();
                                    String productName = prod.getProductName();
                                    printSeparator(esc);
                                    esc.addText(productCode + "," + productName);
                                    esc.addPrintAndLineFeed();
                                }

                                List<String> words = new ArrayList<>();
                                // Each SKU row is drawn as a 580 × 32 ARGB bitmap on a white
                                // background, black text at size 20 with baseline y = 25. A new
                                // Paint, Typeface and Bitmap are created for every SKU.
                                Paint paint = new Paint();
                                Typeface typeface = Typeface.create("",Typeface.NORMAL);
                                paint.setColor(Color.BLACK);
                                paint.setTypeface(typeface);
                                paint.setTextSize(20);
                                Bitmap bitmap = Bitmap.createBitmap(580, 32, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                canvas.drawColor(Color.WHITE);

                                ProductInfoListBean.ToPendSkuAttrsBean skuAttr = skuAttrs.get(i);
                                String colorName = skuAttr.getColourName();
                                String sizeName = skuAttr.getSizeName();
                                if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                                    // Colour and size are cut to 4 bytes each here, leaving room
                                    // for the count that starts at paddingFor(7), base value 168.
                                    canvas.drawText(truncateBytes(colorName, 4) + "/" + truncateBytes(sizeName, 4),0 , 25, paint);
                                }
                                String countNum = skuAttr.getCount();
                                // Font B is selected for each SKU row and Font A restored after
                                // the bitmap is queued, so the next product heading prints in the
                                // default font.
                                esc.addSelectCharacterFont(EscCommand.FONT.FONTB);
                                if (!TextUtils.isEmpty(countNum)) {
                                    String replenishType = skuAttr.getReplenishType();
                                    if (!TextUtils.isEmpty(replenishType) && replenishType.equals("1")) {

                                        // The count is cut to 5 bytes in the 58 layout, plus sign
                                        // included when replenishType is "1".
                                        canvas.drawText(truncateBytes(countNum + "+", 5), paddingFor(7,""), 25, paint);

                                    } else {
                                        canvas.drawText(truncateBytes(countNum, 5), paddingFor(7,""), 25, paint);

                                    }
                                }
                                String price = skuAttr.getPrice();
                                double rates = skuAttr.getDiscountRate();
                                if (!TextUtils.isEmpty(price)) {
                                    // The price x position comes from paddingFor(8.2), base 196.8
                                    // truncated to 196, slightly left of the 204 header column,
                                    // and the text is cut to 7 bytes.
                                    canvas.drawText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + price), 7), paddingFor(8.2,""), 25, paint);

                                }
                                // Rate and amount are drawn at paddingFor 11.5 and 14.5 (base 276
                                // and 348); the amount is cut to 8 bytes.
                                canvas.drawText(rates + "%", paddingFor(11.5,""),25, paint);
                                canvas.drawText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + skuAttr.getDiscountPrice()), 8), paddingFor(14.5,""), 25, paint);
                                // The finished bitmap is queued at width 580 through
                                // addRastBitImage in place of text and a line feed.
                                esc.addRastBitImage(bitmap, 580);
                                esc.addSelectCharacterFont(EscCommand.FONT.FONTA);
                            }
                        }
                    }
                }
            }
        } else {
            // Text-only branch. Its 80-paper half matches the one above, and its 58-paper half
            // writes the same SKU fields as positioned text instead of bitmaps.
            if (paperWidth == 80) {
                esc.addText(context.getString(R.string.product));

                esc.addSetAbsolutePrintPosition((short) paddingFor(9,""));
                esc.addText(context.getString(R.string.count));
                esc.addSetAbsolutePrintPosition((short) paddingFor(13,""));
                esc.addText(context.getString(R.string.single_price));
                esc.addSetAbsolutePrintPosition((short) paddingFor(17,""));
                esc.addText(context.getString(R.string.dicount));
                esc.addSetAbsolutePrintPosition((short) paddingFor(21,""));
                esc.addText(context.getString(R.string.jin_e));
                esc.addPrintAndLineFeed();
                if (prodData != null && prodData.size() > 0) {
                    for (ProductInfoListBean prod : prodData) {
                        if (!TextUtils.isEmpty(prod.getProductId())) {
                            List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                            for (int i = 0; i < skuAttrs.size(); i++) {
                                if (i == 0) {
                                    String productCode = prod.getProductCode();
                                    String productName = prod.getProductName();
                                    printSeparator(esc);
                                    esc.addText(productCode + "," + productName);
                                    esc.addPrintAndLineFeed();
                                }
                                ProductInfoListBean.ToPendSkuAttrsBean skuAttr = skuAttrs.get(i);
                                String colorName = skuAttr.getColourName();
                                String sizeName = skuAttr.getSizeName();
                                if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                                    // Same 6-byte cuts as the first branch, so wide colour or size
                                    // names lose their tail characters rather than wrapping.
                                    esc.addText(truncateBytes(colorName, 6) + "/" + truncateBytes(sizeName, 6));
                                }
                                String countNum = skuAttr.getCount();
                                if (!TextUtils.isEmpty(countNum)) {
                                    String replenishType = skuAttr.getReplenishType();
                                    if (!TextUtils.isEmpty(replenishType) && replenishType.equals("1")) {
                                        esc.addSetAbsolutePrintPosition((short) paddingFor(9,""));
                                        esc.addText(truncateBytes(countNum + "+", 6));
                                    } else {
                                        esc.addSetAbsolutePrintPosition((short) paddingFor(9,""));
                                        esc.addText(truncateBytes(countNum, 6));
                                    }
                                }
                                String price = skuAttr.getPrice();
                                double rates = skuAttr.getDiscountRate();
                                if (!TextUtils.isEmpty(price)) {
                                    esc.addSetAbsolutePrintPosition((short) paddingFor(13,""));
                                    esc.addText(StringUtil.formatAmountFen2Yuan("" + price));
                                }
                                esc.addSetAbsolutePrintPosition((short) paddingFor(17,""));

                                esc.addText(rates + "%");
                                esc.addSetAbsolutePrintPosition((short) paddingFor(21,""));
                                esc.addText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + skuAttr.getDiscountPrice()), 8));
                                esc.addPrintAndLineFeed();
                            }
                        }
                    }
                }
            } else {

                esc.addText(context.getString(R.string.product));
                esc.addSetAbsolutePrintPosition((short) paddingFor(6,""));
                esc.addText(context.getString(R.string.count));
                esc.addSetAbsolutePrintPosition((short) paddingFor(8.5,""));
                esc.addText(context.getString(R.string.single_price));
                esc.addSetAbsolutePrintPosition((short) paddingFor(11.5,""));
                esc.addText(context.getString(R.string.discount));
                esc.addSetAbsolutePrintPosition((short) paddingFor(14,""));
                esc.addText(context.getString(R.string.jin_e));
                esc.addPrintAndLineFeed();
                // An empty or null list returns right after the header row. Nothing follows the
                // loop, so this ends the table in the same way as skipping it.
                if (prodData == null || prodData.size() <= 0) return;
                for (ProductInfoListBean prod : prodData) {
                    if (!TextUtils.isEmpty(prod.getProductId())) {
                        List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                        for (int i = 0; i < skuAttrs.size(); i++) {
                            if (i == 0) {
                                String productCode = prod.getProductCode();
                                String productName = prod.getProductName();
                                printSeparator(esc);
                                esc.addText(productCode + "," + productName);
                                esc.addPrintAndLineFeed();
                            }
                            ProductInfoListBean.ToPendSkuAttrsBean skuAttr = skuAttrs.get(i);
                            String colorName = skuAttr.getColourName();
                            String sizeName = skuAttr.getSizeName();
                            if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                                // 58 text layout: colour and size get 4 bytes each, the count
                                // starts at paddingFor(7) in Font B and is cut to 5 bytes.
                                esc.addText(truncateBytes(colorName, 4) + "/" + truncateBytes(sizeName, 4));
                            }
                            String countNum = skuAttr.getCount();

                            esc.addSelectCharacterFont(EscCommand.FONT.FONTB);
                            if (!TextUtils.isEmpty(countNum)) {
                                String replenishType = skuAttr.getReplenishType();
                                if (!TextUtils.isEmpty(replenishType) && replenishType.equals("1")) {
                                    esc.addSetAbsolutePrintPosition((short) paddingFor(7,""));
                                    esc.addText(truncateBytes(countNum + "+", 5));
                                } else {
                                    esc.addSetAbsolutePrintPosition((short) paddingFor(7,""));
                                    esc.addText(truncateBytes(countNum, 5));
                                }
                            }
                            String price = skuAttr.getPrice();
                            double rates = skuAttr.getDiscountRate();
                            if (!TextUtils.isEmpty(price)) {
                                // Price at paddingFor(8.5), 7 bytes; rate at 11.5; amount at 14
                                // with 8 bytes, matching the header columns exactly.
                                esc.addSetAbsolutePrintPosition((short) paddingFor(8.5,""));
                                esc.addText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + price), 7));
                            }
                            esc.addSetAbsolutePrintPosition((short) paddingFor(11.5,""));
                            esc.addText(rates + "%");

                            esc.addSetAbsolutePrintPosition((short) paddingFor(14,""));
                            esc.addText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + skuAttr.getDiscountPrice()), 8));
                            esc.addPrintAndLineFeed();
                            // Font A is restored after each row's line feed so headings and
                            // separators stay in the default font.
                            esc.addSelectCharacterFont(EscCommand.FONT.FONTA);
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the purchase or stock item table with count, unit price and subtotal columns, where
     * the count is the SKU's stock value rather than its sale count. viewCostPrice, taken from the
     * menu permission, must be 0 to show prices; any other value prints *** in both price columns.
     * Empty product ids and empty SKU lists are skipped as in printProductList.
     */
    private static void printStockList(Context context, List<ProductInfoListBean> prodData, EscCommand esc, int viewCostPrice) throws UnsupportedEncodingException {
        //打印商品
        if (paperWidth == 80) {
            esc.addText(context.getString(R.string.product));
            // 80 paper: count, price and subtotal columns at paddingFor 9, 15 and 21, which are
            // 216, 360 and 504.
            esc.addSetAbsolutePrintPosition((short) paddingFor(9,""));
            esc.addText(context.getString(R.string.count));
            esc.addSetAbsolutePrintPosition((short) paddingFor(15,""));
            esc.addText(context.getString(R.string.single_price));
            esc.addSetAbsolutePrintPosition((short) paddingFor(21,""));
            esc.addText(context.getString(R.string.xiaoji));
            esc.addPrintAndLineFeed();
            if (prodData != null && prodData.size() > 0) {
                for (ProductInfoListBean prod : prodData) {
                    if (!TextUtils.isEmpty(prod.getProductId())) {
                        List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                        for (int i = 0; i < skuAttrs.size(); i++) {
                            if (i == 0) {
                                String productCode = prod.getProductCode();
                                String productName = prod.getProductName();
                                printSeparator(esc);
                                esc.addText(productCode + "," + productName);
                                esc.addPrintAndLineFeed();
                            }
                            ProductInfoListBean.ToPendSkuAttrsBean skuAttr = skuAttrs.get(i);
                            String colorName = skuAttr.getColourName();
                            String sizeName = skuAttr.getSizeName();
                            if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                                esc.addText(truncateBytes(colorName, 6) + "/" + truncateBytes(sizeName, 6));
                            }
                            // The stock value is printed as text here and parsed again below for
                            // the subtotal.
                            String stockNum = skuAttr.getStock();//库存数量
                            if (!TextUtils.isEmpty(stockNum)) {
                                String replenishType = skuAttr.getReplenishType();
                                if (!TextUtils.isEmpty(replenishType) && replenishType.equals("1")) {
                                    esc.addSetAbsolutePrintPosition((short) paddingFor(9,""));
                                    esc.addText(truncateBytes(stockNum + "+", 6));
                                } else {
                                    esc.addSetAbsolutePrintPosition((short) paddingFor(9,""));
                                    esc.addText(truncateBytes(stockNum, 6));
                                }

                            }
                            String price = skuAttr.getPrice();
                            if (!TextUtils.isEmpty(price)) {
                                esc.addSetAbsolutePrintPosition((short) paddingFor(15,""));
                                // The price cell exists only when a price is present; its content
                                // is the formatted price or a masked *** depending on
                                // viewCostPrice.
                                if (viewCostPrice == 0) {
                                    esc.addText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + price), 8));
                                } else {
                                    esc.addText(truncateBytes("***", 8));
                                }
                            }

                            // Subtotal inputs: stock is parsed with Long.parseLong, so non-integer
                            // text throws NumberFormatException out of the method; price is parsed
                            // as a double and truncated, so "1999.9" becomes 1999. Absent values
                            // count as 0. MoneyUtils.multiply combines the two, and the subtotal
                            // is computed even when it is masked.
                            long stockLong = !TextUtils.isEmpty(stockNum) ? Long.parseLong(stockNum) : 0;
                            long priceLong = !TextUtils.isEmpty(price) ? (long) Double.parseDouble(price) : 0;

                            long totalPrice = MoneyUtils.multiply(priceLong,
                                    stockLong);
                            esc.addSetAbsolutePrintPosition((short) paddingFor(21,""));
                            if (viewCostPrice == 0) {
                                // The subtotal is cut to 8 bytes, so very large formatted amounts
                                // lose trailing characters rather than overflowing into the next
                                // line.
                                esc.addText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + totalPrice), 8));
                            } else {
                                esc.addText(truncateBytes("***", 8));
                            }
                            esc.addPrintAndLineFeed();
                        }
                    }
                }
            }
        } else {

            esc.addText(context.getString(R.string.product));
            // 58 paper: count, price and subtotal at paddingFor 7, 11 and 14, which are 168, 264
            // and 336; price is cut to 5 bytes and subtotal to 6.
            esc.addSetAbsolutePrintPosition((short) paddingFor(7,""));
            esc.addText(context.getString(R.string.count));
            esc.addSetAbsolutePrintPosition((short) paddingFor(11,""));
            esc.addText(context.getString(R.string.single_price));
            esc.addSetAbsolutePrintPosition((short) paddingFor(14,""));
            esc.addText(context.getString(R.string.xiaoji));
            esc.addPrintAndLineFeed();
            // Empty or null data returns after the header, which matches the 80-paper path's
            // skipped loop.
            if (prodData == null || prodData.size() <= 0) return;
            for (ProductInfoListBean prod : prodData) {
                if (!TextUtils.isEmpty(prod.getProductId())) {
                    List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                    for (int i = 0; i < skuAttrs.size(); i++) {
                        if (i == 0) {
                            String productCode = prod.getProductCode();
                            String productName = prod.getProductName();
                            printSeparator(esc);
                            esc.addText(productCode + "," + productName);
                            esc.addPrintAndLineFeed();
                        }
                        ProductInfoListBean.ToPendSkuAttrsBean skuAttr = skuAttrs.get(i);
                        String colorName = skuAttr.getColourName();
                        String sizeName = skuAttr.getSizeName();
                        if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                            esc.addText(truncateBytes(colorName, 4) + "/" + truncateBytes(sizeName, 4));
                        }
                        String stockNum = skuAttr.getStock();//库存数量
                        if (!TextUtils.isEmpty(stockNum)) {
                            String replenishType = skuAttr.getReplenishType();
                            if (!TextUtils.isEmpty(replenishType) && replenishType.equals("1")) {
                                esc.addSetAbsolutePrintPosition((short) paddingFor(7,""));
                                esc.addText(truncateBytes(stockNum + "+", 5));
                            } else {
                                esc.addSetAbsolutePrintPosition((short) paddingFor(7,""));
                                esc.addText(truncateBytes(stockNum, 5));
                            }
                        }

                        String price = skuAttr.getPrice();
                        if (!TextUtils.isEmpty(price)) {
                            esc.addSetAbsolutePrintPosition((short) paddingFor(11,""));
                            if (viewCostPrice == 0) {
                                esc.addText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + price), 5));
                            } else {
                                esc.addText(truncateBytes("***", 5));
                            }
                        }
                        long stockLong = !TextUtils.isEmpty(stockNum) ? Long.parseLong(stockNum) : 0;
                        long priceLong = !TextUtils.isEmpty(price) ? (long) Double.parseDouble(price) : 0;

                        long totalPrice = MoneyUtils.multiply(priceLong,
                                stockLong);
                        esc.addSetAbsolutePrintPosition((short) paddingFor(14,""));
                        if (viewCostPrice == 0) {
                            esc.addText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + totalPrice), 6));
                        } else {
                            esc.addText(truncateBytes("***", 6));
                        }

                        esc.addPrintAndLineFeed();
                    }
                }
            }

        }
    }


    /**
     * Same table as printStockList for dispatch slips, fed from DispatchDetailBean detail forms.
     * Every form is printed, because there is no productId filter, and the count column shows the
     * SKU's dispatched count. stockDailogShowFlag 0 shows prices; any other value prints ***.
     */
    private static void printDispatchDetails(androidx.fragment.app.FragmentActivity mContext, int stockDailogShowFlag, List<DispatchDetailBean.DetailForm> detailForms, EscCommand esc) throws UnsupportedEncodingException {
        //打印商品
        if (paperWidth == 80) {
            esc.addText(mContext.getString(R.string.product));
            esc.addSetAbsolutePrintPosition((short) paddingFor(9,""));
            esc.addText(mContext.getString(R.string.count));
            esc.addSetAbsolutePrintPosition((short) paddingFor(15,""));
            esc.addText(mContext.getString(R.string.single_price));
            esc.addSetAbsolutePrintPosition((short) paddingFor(21,""));
            esc.addText(mContext.getString(R.string.xiaoji));
            esc.addPrintAndLineFeed();
            if (detailForms != null && detailForms.size() > 0) {
                for (DispatchDetailBean.DetailForm prod : detailForms) {
                    // A null SKU list in a detail form throws NullPointerException here; the
                    // caller checks only that the outer list is non-empty.
                    List<DispatchDetailBean.DetailForm.DispatchSKUDetail> skuAttrs = prod.getDispatchSKUDetailVOS();
                    for (int i = 0; i < skuAttrs.size(); i++) {
                        if (i == 0) {
                            String productCode = prod.getProductCode();
                            String productName = prod.getProductName();
                            printSeparator(esc);
                            esc.addText(productCode + "," + productName);
                            esc.addPrintAndLineFeed();
                        }
                        DispatchDetailBean.DetailForm.DispatchSKUDetail skuAttr = skuAttrs.get(i);
                        String colorName = skuAttr.getColor();
                        String sizeName = skuAttr.getSize();
                        if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                            esc.addText(truncateBytes(colorName, 6) + "/" + truncateBytes(sizeName, 6));
                        }
                        // Count and price are converted to text by concatenation and parsed back
                        // for the subtotal. parseLong needs the count's text to be an integer and
                        // parseDouble needs the price's text to be numeric; otherwise
                        // NumberFormatException leaves the method.
                        String stockNum = skuAttr.getCount() + "";

                        if (!TextUtils.isEmpty(stockNum)) {
                            esc.addSetAbsolutePrintPosition((short) paddingFor(9,""));
                            esc.addText(truncateBytes(stockNum, 6));

                        }

                        String price = skuAttr.getPrice() + "";
                        if (!TextUtils.isEmpty(price)) {
                            esc.addSetAbsolutePrintPosition((short) paddingFor(15,""));
                            // Price and subtotal follow the same masking rule, so a hidden price
                            // never reveals itself through the subtotal.
                            if (stockDailogShowFlag == 0) {
                                esc.addText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + price), 8));
                            } else {
                                esc.addText(truncateBytes("***", 8));
                            }
                        }
                        // The price is truncated to a long before MoneyUtils.multiply, so
                        // fractional parts are dropped from the subtotal just as in
                        // printStockList.
                        long stockLong = !TextUtils.isEmpty(stockNum) ? Long.parseLong(stockNum) : 0;
                        long priceLong = !TextUtils.isEmpty(price) ? (long) Double.parseDouble(price) : 0;
                        long totalPrice = MoneyUtils.multiply(priceLong,
                                stockLong);
                        esc.addSetAbsolutePrintPosition((short) paddingFor(21,""));
                        if (stockDailogShowFlag == 0) {
                            esc.addText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + totalPrice), 8));
                        } else {
                            esc.addText(truncateBytes("***", 8));
                        }
                        esc.addPrintAndLineFeed();
                    }
                }
            }
        } else {

            esc.addText(mContext.getString(R.string.product));
            esc.addSetAbsolutePrintPosition((short) paddingFor(7,""));
            esc.addText(mContext.getString(R.string.count));
            esc.addSetAbsolutePrintPosition((short) paddingFor(11,""));
            esc.addText(mContext.getString(R.string.single_price));
            esc.addSetAbsolutePrintPosition((short) paddingFor(14,""));
            esc.addText(mContext.getString(R.string.xiaoji));
            esc.addPrintAndLineFeed();
            // 58 paper: an empty or null list ends the table after the header row.
            if (detailForms == null || detailForms.size() <= 0) return;
            for (DispatchDetailBean.DetailForm prod : detailForms) {
                List<DispatchDetailBean.DetailForm.DispatchSKUDetail> skuAttrs = prod.getDispatchSKUDetailVOS();
                for (int i = 0; i < skuAttrs.size(); i++) {
                    if (i == 0) {
                        String productCode = prod.getProductCode();
                        String productName = prod.getProductName();
                        printSeparator(esc);
                        esc.addText(productCode + "," + productName);
                        esc.addPrintAndLineFeed();
                    }
                    DispatchDetailBean.DetailForm.DispatchSKUDetail skuAttr = skuAttrs.get(i);
                    String colorName = skuAttr.getColor();
                    String sizeName = skuAttr.getSize();
                    if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                        // 58 paper cuts colour and size to 4 bytes and the count to 5, at
                        // paddingFor 7, base 168.
                        esc.addText(truncateBytes(colorName, 4) + "/" + truncateBytes(sizeName, 4));
                    }
                    String stockNum = skuAttr.getCount() + "";
                    if (!TextUtils.isEmpty(stockNum)) {

                        esc.addSetAbsolutePrintPosition((short) paddingFor(7,""));
                        esc.addText(truncateBytes(stockNum, 5));

                    }

                    String price = skuAttr.getPrice() + "";
                    if (!TextUtils.isEmpty(price)) {
                        esc.addSetAbsolutePrintPosition((short) paddingFor(11,""));
                        if (stockDailogShowFlag == 0) {
                            // Price cells on 58 paper are cut to 5 bytes, so a masked price still
                            // fits its column.
                            esc.addText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + price), 5));
                        } else {
                            esc.addText(truncateBytes("***", 5));
                        }
                    }
                    long stockLong = !TextUtils.isEmpty(stockNum) ? Long.parseLong(stockNum) : 0;
                    long priceLong = !TextUtils.isEmpty(price) ? (long) Double.parseDouble(price) : 0;
                    long totalPrice = MoneyUtils.multiply(priceLong,
                            stockLong);
                    esc.addSetAbsolutePrintPosition((short) paddingFor(14,""));
                    if (stockDailogShowFlag == 0) {
                        // Subtotals on 58 paper are cut to 6 bytes and start at paddingFor 14,
                        // base 336.
                        esc.addText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + totalPrice), 6));
                    } else {
                        esc.addText(truncateBytes("***", 6));
                    }

                    esc.addPrintAndLineFeed();
                }
            }

        }
    }

    /**
     * Writes 24 copies of a dash and space on 80 paper or 16 on 58 paper, 48 or 32 characters,
     * then a line feed. It reads the static paperWidth, so it follows whatever width the current
     * print method set.
     */
    private static void printSeparator(EscCommand esc) {
        int sep = paperWidth == 80 ? 24 : 16;
        for (int i = 0; i < sep; i++) {
            esc.addText("- ");
        }
        esc.addPrintAndLineFeed();
    }

    /**
     * Writes the totals block from the prodData the table used. The first pass sums quantities and
     * money, splitting SKUs by the sign of the quantity. Quantities come from getCount on sale
     * tickets and getStock on purchase tickets; money is getDiscountPrice for sales and quantity ×
     * price for purchases. Two further passes count products that have at least one non-negative
     * SKU and at least one negative SKU, so a product with both is counted in each.
     */
    private static void printTotals(List<ProductInfoListBean> prodData, EscCommand esc, boolean onlySale, boolean onlyReturn, String salePrice, int viewCostPrice) {
        if (prodData == null || prodData.size() <= 0) return;
        long saleCount = 0, refundCount = 0, saleProductCount = 0, refundProductCount = 0;
        double saleTotal = 0, refundTotal = 0;
        if (prodData.size() > 0) {
            for (ProductInfoListBean prod : prodData) {
                if (!TextUtils.isEmpty(prod.getProductId())) {
                    List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                    for (ProductInfoListBean.ToPendSkuAttrsBean skuAttr : skuAttrs) {
                        long countNum = 0;
                        if (onlySale) {
                            if (!TextUtils.isEmpty(skuAttr.getCount())) {
                                // Long.parseLong requires integer count text; a decimal count that
                                // printProductList would print as is makes this throw
                                // NumberFormatException.
                                countNum = Long.parseLong(skuAttr.getCount());
                            }
                        } else {
                            if (!TextUtils.isEmpty(skuAttr.getStock())) {
                                countNum = Long.parseLong(skuAttr.getStock());
                            }
                        }

                        double price = !TextUtils.isEmpty(skuAttr.getPrice()) ? Double.parseDouble(skuAttr.getPrice()) : 0;
                        double disCount = MoneyUtils.divide(skuAttr.getDiscountRate(), 100.0);
                        MoneyUtils.multiply(price, disCount);
                        // Example on a sale ticket: SKU A with count 3 and discount price 3000 and
                        // SKU B with count -1 and discount price -1000 give saleCount 3, saleTotal
                        // 3000, refundCount -1 and refundTotal -1000; the refund line later prints
                        // the absolute value 1000.
                        final double money = onlySale ? skuAttr.getDiscountPrice() : MoneyUtils.multiply(countNum, price);

                        // A zero quantity falls into the refund branch, adding nothing to
                        // refundCount but adding its money to refundTotal.
                        if (countNum > 0) {
                            saleCount += countNum;
                            saleTotal += money;
                        } else {
                            refundCount += countNum;
                            refundTotal += money;
                        }
                    }
                }

            }
        }
        if (prodData != null && prodData.size() > 0) {
            for (ProductInfoListBean prod : prodData) {
                if (!TextUtils.isEmpty(prod.getProductId())) {
                    List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                    for (ProductInfoListBean.ToPendSkuAttrsBean skuAttr : skuAttrs) {
                        long countNum = 0;
                        if (onlySale) {
                            if (!TextUtils.isEmpty(skuAttr.getCount())) {
                                countNum = Long.parseLong(skuAttr.getCount());
                            }
                        } else {
                            if (!TextUtils.isEmpty(skuAttr.getStock())) {
                                countNum = Long.parseLong(skuAttr.getStock());
                            }
                        }
                        // break ends this product's SKU scan after the first match, so each
                        // product adds at most one to saleProductCount; a zero quantity counts as
                        // a sale product here.
                        if (countNum >= 0) {
                            saleProductCount++;
                            break;
                        }
                    }
                }
            }
        }

        if (prodData != null && prodData.size() > 0) {
            for (ProductInfoListBean prod : prodData) {
                if (!TextUtils.isEmpty(prod.getProductId())) {
                    List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                    for (ProductInfoListBean.ToPendSkuAttrsBean skuAttr : skuAttrs) {
                        long countNum = 0;
                        if (onlySale) {
                            if (!TextUtils.isEmpty(skuAttr.getCount())) {
                                countNum = Long.parseLong(skuAttr.getCount());
                            }
                        } else {
                            if (!TextUtils.isEmpty(skuAttr.getStock())) {
                                countNum = Long.parseLong(skuAttr.getStock());
                            }
                        }
                        // The same single-match rule for refunds: only strictly negative
                        // quantities mark a product as a refund product.
                        if (countNum < 0) {
                            refundProductCount++;
                            break;
                        }
                    }
                }
            }
        }

        // Normal tickets print the sale line; on purchase tickets the amount is left out unless
        // viewCostPrice is 0. Return-only sale tickets print the absolute sale count with
        // salePrice, which the caller fills with the form's actual price or "0", instead of the
        // computed total. Return-only purchase tickets print just a line feed.
        if (!onlyReturn) {
            if (onlySale) {
                esc.addText("" + saleProductCount
                        + "" + saleCount + "" +
                        StringUtil.formatAmountFen2Yuan("" + saleTotal) + unitSuffix);
                esc.addPrintAndLineFeed();
            } else {
                esc.addText("" + saleProductCount
                        + "" + saleCount + "" + (viewCostPrice == 0 ?
                        StringUtil.formatAmountFen2Yuan("" + saleTotal) : "") + unitSuffix);
                esc.addPrintAndLineFeed();
            }
        } else {
            if (onlySale) {
                esc.addText("" + saleProductCount + "" + Math.abs(saleCount) + ""
                        + StringUtil.formatAmountFen2Yuan("" + salePrice) + unitSuffix);
            }
            esc.addPrintAndLineFeed();
        }


        // The refund line appears only when some SKU had a negative quantity, and its count and
        // amount are printed as absolute values.
        if (refundCount < 0)

        {
            esc.addText("" + refundProductCount + "" + Math.abs(refundCount) + "" +
                    StringUtil.formatAmountFen2Yuan(
                            "" + (refundTotal == 0 ? refundTotal : Math.abs(refundTotal))) + unitSuffix);
            esc.addPrintAndLineFeed();

        }

        // A blank line follows when showEmptyLine is on and either a refund line was printed or
        // the ticket is a purchase ticket.
        if (showEmptyLine && refundCount < 0) {
            esc.addText("");
            esc.addPrintAndLineFeed();
        } else if (showEmptyLine && !onlySale) {
            esc.addText("");
            esc.addPrintAndLineFeed();
        }

    }


    /**
     * Prints a sale ticket when onlySale is true or a purchase ticket when false, from a map with
     * keys such as salesOrderNo, saleDate, saleData, prodData, discountRate, deductPrice,
     * cardVoucherPrice, payForms, remark, staffName and createTime. Steps run in a fixed order:
     * record the map, check printer status, load settings into the static fields, build the
     * EscCommand, then write it once per configured copy. Returns false on bad status, null
     * mContext, absent settings, a copy count of "0" or a null map; otherwise returns whether at
     * least one copy was requested.
     */
    public static boolean printSaleTicket(Context context, androidx.fragment.app.FragmentActivity mContext, Map<String, Object> map, boolean onlySale) throws UnsupportedEncodingException {
        // The whole map is serialized to JSON and recorded before any check, so even rejected
        // prints leave an entry in CrashHandler.
        CrashHandler.getInstance().recordPrinterMessage(new Gson().toJson(map));

        // 检查打印机状态
        if (BluetoothPrinterManager.isEscConnected()) {
            try {
                // Status query: the printer's getCommand result is passed to writeCommand with
                // 100L. Statuses 0, 1 and -1 are accepted; any other status is posted to uiHandler
                // and the print stops. An IOException is recorded and printing continues.
                // Bluetooth is checked before USB here, while the final write prefers USB.
                int status = BluetoothPrinterManager.writeCommand(BluetoothPrinterManager.getPrinter().getCommand(), 100L);
                if (status != 0 && status != 1 && status != -1) {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = status;
                    uiHandler.sendMessage(message);
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                CrashHandler.getInstance().recordException(e);
            }
        } else if (UsbPrinterManager.isEscConnected()) {
            try {
                int status = UsbPrinterManager.writeCommand(UsbPrinterManager.getPrinter().getCommand(), 100L);
                if (status != 0 && status != 1 && status != -1) {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = status;
                    uiHandler.sendMessage(message);
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                CrashHandler.getInstance().recordException(e);
            }
        }

        // The ViewModel is looked up from mContext, so it must be non-null; the separate context
        // argument supplies strings and preferences.
        if(mContext == null){
            LogUtils.logD("BaseApplication","");
            return false;
        }
        // Defaults used when the ViewModel has no data: notice text from resources, a copy count
        // of "0" (which later stops printing), layout "0", no store name or QR code, and cost
        // prices shown.
        String warnDesc = context.getString(R.string.notice_normal);
        String salePrintCount = "0";
        String shopType = "0";
        String storeName = "";
        String wxQrCode = "";
        int stockDailogShowFlag = 0;
        // Any exception while reading settings is caught below, and printing goes on with whatever
        // was assigned before it, including defaults and statics left by earlier calls.
        try {
            MainViewModel mainViewModel = androidx.lifecycle.ViewModelProviders.of(mContext).get(MainViewModel.class);
            LoginInfoBean loginInfo = mainViewModel.getLoginInfo().getValue();
            if (loginInfo != null) {
                // Only the menu entry with id 2 supplies the cost-price permission; without it
                // stockDailogShowFlag stays 0. A null menu list throws here and skips the rest of
                // the settings, leaving the copy count at "0".
                for (LoginMenuBean loginMenuBean : loginInfo.getMenuList()) {

                    if (loginMenuBean.getMenuId() == 2) {
                        stockDailogShowFlag = loginMenuBean.getPerms().getProductViewCostPrice();
                        break;
                    }
                }

            }
            StoreDetialEntity storeDetialEntity = mainViewModel.getStoreDetail().getValue();
            if (storeDetialEntity != null)
                storeName = storeDetialEntity.getStoreName();


            // The store detail LiveData is read a second time to take warnDesc and wxQrCode only
            // when they are non-empty, so the resource notice and the no-QR default survive empty
            // store fields.
            LiveData storeDetailLiveData = (androidx.lifecycle.MutableLiveData) mainViewModel.getStoreDetail();
            if (storeDetailLiveData != null && storeDetailLiveData.getValue() != null) {
                if (!TextUtils.isEmpty(((StoreDetialEntity) storeDetailLiveData.getValue()).getWarnDesc())) {
                    warnDesc = ((StoreDetialEntity) storeDetailLiveData.getValue()).getWarnDesc();
                }
                if (!TextUtils.isEmpty(((StoreDetialEntity) storeDetailLiveData.getValue()).getWxQrCode())) {
                    wxQrCode = ((StoreDetialEntity) storeDetailLiveData.getValue()).getWxQrCode();
                }
            }
            SettingEntity settingEntity = (SettingEntity) ((androidx.lifecycle.MutableLiveData) mainViewModel.getSetting()).getValue();
            // Without a settings object or printer settings the ticket is not printed. This return
            // sits inside the try block, so the catch below does not affect it.
            if (settingEntity == null || settingEntity.getPrinter_setting() == null) {
                return false;
            }

            SettingEntity.PrinterSettingBean.SalesPrintCopiesBean sales_print_copies = settingEntity.getPrinter_setting().getSales_print_copies();
            SettingEntity.PrinterSettingBean.ReceiptPrintLayoutBean receipt_print_layout = settingEntity.getPrinter_setting().getReceipt_print_layout();

            SettingEntity.PrinterSettingBean.LableLayoutBean hk_symbol = settingEntity.getPrinter_setting().getHk_symbol();
            if (hk_symbol != null) {
                String value = hk_symbol.getValue();
                unitSuffix = value.equals("0") ? "" : "";
            }
            // The copy count stays text here and is parsed later with Integer.parseInt, so
            // non-numeric text throws NumberFormatException out of the method after the command is
            // built.
            if (sales_print_copies != null) {
                salePrintCount = sales_print_copies.getValue();
            } else {
                salePrintCount = "0";
            }
            // The layout value decides whether an item table prints at all: only "0" and "1" print
            // one, and both take the same path.
            if (receipt_print_layout != null) {
                shopType = receipt_print_layout.getValue();
            } else {
                shopType = "0";
            }

            // getSmall_ticket is dereferenced directly; if it returns null the exception is
            // caught, and paper width and section flags keep their earlier values.
            SettingEntity.PrinterSettingBean.LableLayoutAttributeBean receipt_print_ticket = settingEntity.getSmall_ticket().getReceipt_print_ticket();
            SettingEntity.PrinterSettingBean.LableLayoutAttributeBean ticket_layout_attribute = settingEntity.getSmall_ticket().getTicket_layout_attribute();

            if (receipt_print_ticket != null) {
                String value = receipt_print_ticket.getValue();
                if (!TextUtils.isEmpty(value)) {
                    switch (value) {
                        case "0":
                            paperWidth = 58;
                            break;
                        case "1":
                            paperWidth = 80;
                            break;
                    }
                }
            }

            // The layout attribute needs at least 19 comma-separated entries. With fewer, indexing
            // throws ArrayIndexOutOfBoundsException, which the catch below absorbs after the
            // earlier flags in the list have already been updated.
            if (receipt_print_ticket != null && ticket_layout_attribute != null) {
                String value = ticket_layout_attribute.getValue();
                String[] s = value.split(",");
                if (s != null) {
                    showMember = !s[0].contains("-");
                    showMobile = !s[1].contains("-");
                    showCanUsePoint = !s[2].contains("-");
                    showCurrentPoint = !s[3].contains("-");
                    showWholeDiscount = !s[4].contains("-");
                    showDiscountMoney = !s[5].contains("-");
                    showEmptyLine = !s[6].contains("-");
                    showPayForms = !s[7].contains("-");
                    showResideAmount = !s[8].contains("-");
                    showStaffName = !s[9].contains("-");
                    showStoreMobile = !s[10].contains("-");
                    showStoreAddress = !s[11].contains("-");
                    showNotice = !s[12].contains("-");
                    showQrCode = !s[13].contains("-");
                    showCouponPrice = !s[14].contains("-");
                    showFooter = !s[15].contains("-");
                    useCompactLayout = !s[16].contains("-");
                    showSourcePrice = !s[17].contains("-");
                    showCreateTime = !s[18].contains("-");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Compared as text, so a value such as "00" passes this test; a sale ticket then parses 0
        // copies, builds the command, writes nothing and returns false.
        if (salePrintCount.equals("0")) {
            //不打印小票
            return false;
        }


        // The map is checked only here, after the status check and the settings load.
        if (map == null) return false;
        EscCommand esc = new EscCommand();
        esc.addSetPrintingAreaWidth((short) paperWidth);
        esc.addInitializePrinter();
        // digitWidth must follow paperWidth before any padding helper runs, since the
        // right-aligned document tag below already depends on it.
        digitWidth = paperWidth == 80 ? 12 : 9;

        // Header style: one-dot right character spacing, double strike, emphasis and double width
        // and height for the store name. Size returns to normal after the name, while double
        // strike and emphasis stay on for the rest of the ticket.
        esc.addSetRightSideCharacterSpacing((byte) 0x01);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
        esc.addSetCharcterSize(
                EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
        // Any openMoney key, whatever its value, adds a pulse command on the F2 pin with both
        // timing bytes at 255.
        if (map.containsKey("openMoney")) {
            esc.addGeneratePlus(LabelCommand.FOOT.F2, (byte) 255, (byte) 255);
        }

        if (paperWidth == 58) {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addText(storeName + "\n");
        } else {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addText(storeName + "\n");
        }

        esc.addPrintAndLineFeed();
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);

        // onlyReturn is reset for every ticket, so an earlier return ticket does not carry over; a
        // non-Boolean isOnlyReturn value makes the cast throw ClassCastException.
        onlyReturn = false;
        if (map.containsKey("isOnlyReturn")) {
            onlyReturn = (boolean) map.get("isOnlyReturn");
        }
        String salesOrderNo = (String) map.get("salesOrderNo");
        if (!TextUtils.isEmpty(salesOrderNo)) {
            esc.addText(context.getString(R.string.lable_order) + ":" + salesOrderNo);
        }
        // Document tag on the order line: a return tag when isOnlyReturn is true, otherwise a sale
        // tag that mentions returns when hasReturn is true; hasReturn is read only when
        // isOnlyReturn is present. Purchase tickets always use the purchase tag.
        if (onlySale) {
            String tag = context.getString(R.string.sale_order);
            if (map.containsKey("isOnlyReturn")) {
                onlyReturn = (boolean) map.get("isOnlyReturn");

                if (onlyReturn) {
                    tag = context.getString(R.string.return_order);
                } else {
                    if (map.containsKey("hasReturn")) {
                        boolean hasReturn = (boolean) map.get("hasReturn");
                        tag = context.getString(hasReturn ? R.string.sale_order_about_return : R.string.sale_order);
                    }
                }
            }

            // 80 paper right-aligns the tag with rightPadding; 58 paper uses rightPaddingFixed,
            // which charges 30 instead of fontWidth per counted character.
            esc.addSetAbsolutePrintPosition((short) (paperWidth == 80 ? rightPadding(tag) : rightPaddingFixed(tag)));
            esc.addText(tag);
        } else {
            String tag = context.getString(R.string.purchase_order);
            esc.addSetAbsolutePrintPosition((short) (paperWidth == 80 ? rightPadding(tag) : rightPaddingFixed(tag)));
            esc.addText(tag);
        }
        esc.addPrintAndLineFeed();

        // The sale date prints only when present; the order number above has no line feed of its
        // own and shares its line with the tag.
        String saleDate = (String) map.get("saleDate");
        if (!TextUtils.isEmpty(saleDate)) {
            esc.addText(context.getString(R.string.date) + "" + saleDate);
            esc.addPrintAndLineFeed();
        }

        // saleData is an optional nested map whose basicForm, when present, must be a
        // BasicFormEntity; that form drives the customer lines, the should, actual and balance
        // lines and the second remark.
        Map<String, Object> saleData = (Map<String, Object>) map.get("saleData");
        BasicFormEntity basicFormEntity = null;
        if (saleData != null) {
            if (saleData.containsKey("basicForm")) {
                basicFormEntity = (BasicFormEntity) saleData.get("basicForm");
                if (basicFormEntity != null) {
                    //客户资料（供应商或会员）
                    String customerName = basicFormEntity.getCustomerName();
                    // On sale tickets a named customer gets member and mobile lines (a double dash
                    // when no mobile, else StringUtil.mobileSecretFormat output) and, except on
                    // return-only tickets, the point lines. Without a name only the member label
                    // prints. Purchase tickets show the supplier label and name instead.
                    if (onlySale) {
                        if (!TextUtils.isEmpty(customerName)) {
                            if (showMember) {
                                esc.addText(new StringBuilder().append(context.getString(R.string.member)).append("").append(TextUtils.isEmpty(customerName) ? "" : customerName).toString());
                                esc.addPrintAndLineFeed();
                            }
                            if (showMobile) {
                                esc.addText(new StringBuilder().append(context.getString(R.string.mobile)).append("").append(TextUtils.isEmpty(basicFormEntity.getMemberMobile()) ? "--" : StringUtil.mobileSecretFormat(basicFormEntity.getMemberMobile())).toString());
                                esc.addPrintAndLineFeed();
                            }
                            if (!onlyReturn) {
                                if (showCanUsePoint) {
                                    esc.addText(context.getString(R.string.can_use_point) + "" + basicFormEntity.getResidePoint());
                                    esc.addPrintAndLineFeed();
                                }
                                if (showCurrentPoint) {
                                    esc.addText(context.getString(R.string.curret_point) + "" + basicFormEntity.getPointCurrent());
                                    esc.addPrintAndLineFeed();
                                }
                            }

                        } else {
                            if (showMember) {
                                esc.addText(context.getString(R.string.member) + "");
                                esc.addPrintAndLineFeed();
                            }
                        }
                    } else {
                        if (showMember) {
                            esc.addText(context.getString(R.string.provider) + "" + (TextUtils.isEmpty(customerName) ? "" : customerName));
                            esc.addPrintAndLineFeed();
                        }
                    }
                }
            }
        }
        //商品信息
        double originalTotal = 0;
        // productCount counts only products with a productId, while originalTotal sums price ×
        // count over every SKU of every product, parsing both as doubles with empty values as 0; a
        // non-numeric value throws NumberFormatException.
        List<ProductInfoListBean> prodData = (List<ProductInfoListBean>) map.get("prodData");
        int productCount = 0;
        if (prodData != null) {
            for (ProductInfoListBean prod : prodData) {
                if (!TextUtils.isEmpty(prod.getProductId())) {
                    productCount++;
                }
                List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                for (ProductInfoListBean.ToPendSkuAttrsBean skuAttr : skuAttrs) {
                    originalTotal += MoneyUtils.multiply(!TextUtils.isEmpty(skuAttr.getPrice()) ? Double.parseDouble(skuAttr.getPrice()) : 0, !TextUtils.isEmpty(skuAttr.getCount()) ? Double.parseDouble(skuAttr.getCount()) : 0);
                }
            }
        }
        // The table prints only for layout "0" or "1" and at least one product with an id. Sale
        // tickets use printProductList when useCompactLayout is true and printProductListCompact
        // otherwise; purchase tickets always use printStockList with the cost-price flag.
        if (prodData != null && productCount > 0) {
            printSeparator(esc);
            if (shopType.equals("0")) {
                if (!onlySale) {
                    printStockList(context, prodData, esc, stockDailogShowFlag);
                } else {
                    if (!useCompactLayout) {
                        printProductListCompact(context, prodData, esc);
                    } else {
                        printProductList(context, prodData, esc);
                    }

                }
            } else if (shopType.equals("1")) {
                if (!onlySale) {
                    printStockList(context, prodData, esc, stockDailogShowFlag);
                } else {
                    if (!useCompactLayout) {
                        printProductListCompact(context, prodData, esc);
                    } else {
                        printProductList(context, prodData, esc);
                    }

                }
            }
        }
        printSeparator(esc);
        // Totals follow only when some product had an id; the form's actual price, or "0" without
        // one, is passed for the return-only sale line.
        if (productCount > 0) {
            String shouldPrice = "0";
            if (basicFormEntity != null && !TextUtils.isEmpty(basicFormEntity.getActualPrice())) {
                shouldPrice = basicFormEntity.getActualPrice();
            }

            printTotals(prodData, esc, onlySale, onlyReturn, shouldPrice, stockDailogShowFlag);

        }

        // Discount block, sale tickets with a discountRate key only. discountRate must be an
        // Integer and deductPrice and cardVoucherPrice Longs, or the casts throw
        // ClassCastException.
        if (map.containsKey("discountRate") && onlySale) {
            int discountRate = (int) map.get("discountRate");
            double zKDiscount = MoneyUtils.divide(discountRate, 100.0);
            long privilegePrice = 0;
            if (map.containsKey("deductPrice")) {
                privilegePrice = (long) map.get("deductPrice");
            }

            // The source-price line uses the originalTotal summed above and prints only when it is
            // positive.
            if (showSourcePrice && originalTotal > 0) {
                esc.addText(context.getString(R.string.ticket_lable_shoe_source_prices) + ":" + StringUtil.formatAmountFen2Yuan("" + originalTotal) + "");
                esc.addPrintAndLineFeed();
            }
            if (showWholeDiscount && zKDiscount > 0) {
                esc.addText(context.getString(R.string.whole_discount) + ":" + zKDiscount + "%");
                esc.addPrintAndLineFeed();
            }
            // Deduction and coupon amounts print only when positive, and through Math.abs.
            if (privilegePrice > 0 && showDiscountMoney) {
                esc.addText(context.getString(R.string.dicount_money) + ":" + StringUtil.formatAmountFen2Yuan("" + Math.abs(privilegePrice)) + unitSuffix);
                esc.addPrintAndLineFeed();
            }
            long cardPrice = 0;
            if (map.containsKey("cardVoucherPrice")) {
                cardPrice = (long) map.get("cardVoucherPrice");
            }

            if (cardPrice > 0 && showCouponPrice) {
                esc.addText(context.getString(R.string.coupon_mobey) + ":" + StringUtil.formatAmountFen2Yuan("" + Math.abs(cardPrice)) + unitSuffix);
                esc.addPrintAndLineFeed();
            }
        }

        //应收/应退 // 实收/实退
        if (basicFormEntity != null) {
            // Should, actual and balance amounts come from the form as text. On purchase tickets
            // these amounts are masked as *** when cost prices are hidden; sale tickets choose
            // return wording when onlyReturn is set.
            String actualPrice = basicFormEntity.getActualPrice();
            String shouldPrice = basicFormEntity.getShouldPrice();
            String balancePrice = basicFormEntity.getBalancePrice();

            if (!TextUtils.isEmpty(shouldPrice)) {
                esc.addSetRightSideCharacterSpacing((byte) 0x01);
                if (onlySale) {
                    esc.addText(context.getString(onlyReturn ? R.string.should_return : R.string.shuold_shou) + ":" + StringUtil.formatAmountFen2Yuan(shouldPrice) + unitSuffix);

                } else {
                    esc.addText(context.getString(R.string.should_fu) + (stockDailogShowFlag == 0 ?
                            ":" + StringUtil.formatAmountFen2Yuan(shouldPrice) : ":***") + unitSuffix);
                }
                esc.addPrintAndLineFeed();
            }
            if (!TextUtils.isEmpty(actualPrice)) {
                if (onlySale) {
                    esc.addText(context.getString(onlyReturn ? R.string.shi_return : R.string.shi_get) + ":" + StringUtil.formatAmountFen2Yuan(actualPrice) + unitSuffix);
                } else {
                    if (!TextUtils.isEmpty(shouldPrice)) {
                        esc.addText(context.getString(R.string.shi_pay) + (stockDailogShowFlag == 0 ?
                                ":" + StringUtil.formatAmountFen2Yuan(shouldPrice) : ":***") + unitSuffix);
                    }

                }
                esc.addPrintAndLineFeed();
            }
            if (!TextUtils.isEmpty(balancePrice)) {
                // The balance must be integer text, because Long.parseLong throws
                // NumberFormatException on anything else, and only a positive balance prints.
                if (Long.parseLong(balancePrice) > 0) {
                    esc.addText("" + StringUtil.formatAmountFen2Yuan(balancePrice) + unitSuffix);
                    esc.addPrintAndLineFeed();
                }
            }
        }


        // Pay forms are joined into one parenthesized line. Types 1, 3 and 7 add a comma and a
        // resource label before the amount, types 2, 4, 5 and 6 add only the amount, and unknown
        // types add nothing. A null payType throws NullPointerException in the switch.
        if (map.containsKey("payForms")) {
            List<PayAddFormEntity> payForms = (List<PayAddFormEntity>) map.get("payForms");
            if (payForms != null && payForms.size() > 0) {
                String text = "";
                for (PayAddFormEntity payForm : payForms) {
                    String payType = payForm.getPayType();
                    // Amounts are masked as *** only on purchase tickets whose cost-price flag is
                    // non-zero; sale tickets always show them.
                    String cost = stockDailogShowFlag != 0 && !onlySale ? "***"
                            : StringUtil.formatAmountFen2Yuan(payForm.getPayPrice());

                    switch (payType) {
                        case "1":
                            text += "," + context.getString(R.string.carsh) + ":" + cost + unitSuffix;
                            break;
                        case "2":
                            text += "" + cost + unitSuffix;
                            break;
                        case "3":
                            text += "," + context.getString(R.string.hui) + ":" + cost + unitSuffix;
                            break;
                        case "4":
                            text += "" + cost + unitSuffix;
                            break;
                        case "5":
                            text += "" + cost + unitSuffix;
                            break;
                        case "6":
                            text += "" + cost + unitSuffix;
                            break;
                        case "7":
                            text += "," + context.getString(R.string.sao) + ":" + cost + unitSuffix;
                            break;
                    }

                }
                // The available-balance line sits inside the pay-forms block, so it prints only
                // when the map has at least one pay form, the customer has a name and the ticket
                // is a normal sale.
                if (basicFormEntity != null && !TextUtils.isEmpty(basicFormEntity.getCustomerName())) {
                    if (onlySale && !onlyReturn) {
                        if (showResideAmount) {
                            esc.addText(context.getString(R.string.can_use_yue) + ":" + StringUtil.formatAmountFen2Yuan("" + basicFormEntity.getResideAmount()) + unitSuffix);
                            esc.addPrintAndLineFeed();
                        }
                    }
                }

                if (!TextUtils.isEmpty(text)) {
                    // Only the first comma is removed; for types 1 then 7 the text starts as a
                    // comma, label 1 and amount, then a comma, label 7 and amount, and only the
                    // leading comma goes.
                    if (text.startsWith(",")) {
                        text = text.substring(1, text.length());
                    }
                    if (showPayForms) {
                        esc.addText("(" + text + ")");
                        esc.addPrintAndLineFeed();
                    }
                }
            }
        }

        // Both the map's remark and the basic form's remark print when present, each on its own
        // line after this separator.
        printSeparator(esc);
        String remark = (String) map.get("remark");
        if (!TextUtils.isEmpty(remark)) {
            esc.addText(context.getString(R.string.remark) + "" + remark);
            esc.addPrintAndLineFeed();
        }

        if (basicFormEntity != null) {
            String remarkBasicform = basicFormEntity.getRemark();
            if (!TextUtils.isEmpty(remarkBasicform)) {
                esc.addText(context.getString(R.string.remark) + "" + remarkBasicform);
                esc.addPrintAndLineFeed();
            }
        }


        // Staff name and creation time each need both a non-empty value and their section flag.
        String staffName = (String) map.get("staffName");
        if (!TextUtils.isEmpty(staffName)) {
            if (showStaffName) {
                esc.addText(context.getString(R.string.marker) + "" + staffName);
                esc.addPrintAndLineFeed();
            }
        }

        String createTime = (String) map.get("createTime");
        if (!TextUtils.isEmpty(createTime)) {
            if (showCreateTime) {
                esc.addText("" + createTime);
                esc.addPrintAndLineFeed();
            }

        }

        // Store phone and address come from the SharedPreferences keys store_mobile and
        // store_address, not from the ViewModel's store detail.
        String storeMobile = SharedPreferencesUtil.getString(context, "store_mobile");
        if (!TextUtils.isEmpty(storeMobile)) {
            if (showStoreMobile) {
                esc.addText(context.getString(R.string.connect_mobile) + "" + storeMobile);
                esc.addPrintAndLineFeed();
            }

        }
        String storeAddress = SharedPreferencesUtil.getString(context, "store_address");
        if (!TextUtils.isEmpty(storeAddress)) {
            if (showStoreAddress) {
                // 58 paper wraps the address every 16 characters by hand: 40 characters become
                // lines of 16, 16 and 8, and exactly 32 characters give two full lines. The split
                // counts chars, not bytes or print widths, so wide characters may still overflow.
                if (paperWidth == 58) {
                    String st = context.getString(R.string.connect_address) + "" + storeAddress;
                    int textLength = st.length();
                    int line = textLength % 16 == 0 ? textLength / 16 : textLength / 16 + 1;
                    if (line != 1) {
                        for (int i = 0; i < line; i++) {
                            if (i == line - 1) {
                                String val = st.substring(i * 16, textLength);
                                esc.addText(val);
                                esc.addPrintAndLineFeed();
                            } else {
                                String val = st.substring(i * 16, (i + 1) * 16);
                                esc.addText(val);
                                esc.addPrintAndLineFeed();
                            }
                        }
                    } else {
                        esc.addText(st);
                        esc.addPrintAndLineFeed();
                    }
                } else {
                    String st = context.getString(R.string.connect_address) + "" + storeAddress;
                    esc.addText(st);
                    esc.addPrintAndLineFeed();
                }

            }
        }

        // The notice uses the same 16-character wrapping on 58 paper and one unwrapped line on 80
        // paper.
        if (showNotice) {
            if (paperWidth == 58) {
                String st = warnDesc;
                int textLength = st.length();
                int line = textLength % 16 == 0 ? textLength / 16 : textLength / 16 + 1;
                if (line != 1) {
                    for (int i = 0; i < line; i++) {
                        if (i == line - 1) {
                            String val = st.substring(i * 16, textLength);
                            esc.addText(val);
                            esc.addPrintAndLineFeed();
                        } else {
                            String val = st.substring(i * 16, (i + 1) * 16);
                            esc.addText(val);
                            esc.addPrintAndLineFeed();
                        }
                    }
                } else {
                    esc.addText(st);
                    esc.addPrintAndLineFeed();
                }
            } else {
                esc.addText(warnDesc);
                esc.addPrintAndLineFeed();
            }

        }


        // QR block: center justification, module size 7, store and print the code, then a caption.
        // Justification is not reset here, so with the footer off the remaining feeds stay
        // centered.
        if (showQrCode && !TextUtils.isEmpty(wxQrCode)) {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            if (!TextUtils.isEmpty(wxQrCode)) {
                esc.addPrintAndLineFeed();
                esc.addSelectSizeOfModuleForQRCode((byte) 7);
                esc.addStoreQRCodeData(wxQrCode);
                esc.addPrintQRCode();
                esc.addPrintAndLineFeed();
                esc.addText("" + context.getString(R.string.shop_scan_code));
            }
        }

        // Footer: 80 paper relies on center justification; 58 paper switches to left justification
        // and places each line with centerPaddingSmall or, for the last line, centerPaddingLarge.
        if (showFooter) {
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
            if (paperWidth == 58) {
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                esc.addSetAbsolutePrintPosition((short) (centerPaddingSmall("样例商贸")));
                esc.addText("样例商贸");
                esc.addPrintAndLineFeed();
                esc.addSetAbsolutePrintPosition((short) (centerPaddingSmall("")));
                esc.addText("");
                esc.addPrintAndLineFeed();
                esc.addSetAbsolutePrintPosition((short) (centerPaddingLarge("全国客服热线电话:000-00000000")));
            } else {
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                esc.addText("样例商贸");
                esc.addPrintAndLineFeed();
                esc.addText("");
                esc.addPrintAndLineFeed();
            }
            esc.addText("全国客服热线电话:000-00000000");
        }
        // Four line feeds and a ten-line feed close the ticket.
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();

        String manufacturerNames = SharedPreferencesUtil.getString(context, "manufacturerNames");
        // Two extra feeds depend on the same manufacturerNames preference test used in
        // printProductList.
        if (manufacturerNames != null && manufacturerNames != "" && manufacturerNames.equals("")) {
            esc.addPrintAndLineFeed();
            esc.addPrintAndLineFeed();
        }
        esc.addPrintAndFeedLines((byte) 0x0A);
        esc.addUserCommand(new byte[]{});

        Vector<Byte> command = esc.getCommand();
        // Integer.parseInt throws NumberFormatException for non-numeric copy text; purchase
        // tickets ignore the setting and always print one copy.
        int printCount = Integer.parseInt(salePrintCount);
        if (!onlySale) printCount = 1;
        if (printCount > 0) {
            for (int i = 0; i < printCount; i++) {
                // Each copy writes the vector returned by SerializeUtils.deepCopy for the shared
                // command. USB is tried first and Bluetooth second; results and IOExceptions are
                // recorded in CrashHandler and do not stop later copies.
                Vector<Byte> commandDeepCopy = SerializeUtils.deepCopy(command);
                if (UsbPrinterManager.isEscConnected()) {
                    try {
                        UsbPrinterManager.getInstance();
                        boolean b = UsbPrinterManager.getPrinter().writeDataImmediately(commandDeepCopy);
                        CrashHandler.getInstance().recordPrinterMessage("PrinterTicketUsb writeDataImmediately = " + b);
                    } catch (IOException e) {
                        CrashHandler.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                } else if (BluetoothPrinterManager.isEscConnected()) {
                    try {
                        BluetoothPrinterManager.getInstance();
                        boolean b = BluetoothPrinterManager.getPrinter().writeDataImmediately(commandDeepCopy);
                        CrashHandler.getInstance().recordPrinterMessage("PrinterTicketBlue writeDataImmediately = " + b);
                    } catch (IOException e) {
                        CrashHandler.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
            }
        }

        // The return value reflects only the copy count, not whether any printer was connected or
        // any write succeeded.
        return printCount > 0;
    }

    /**
     * Prints one dispatch slip from a map. dispatchType, tradeStatus and dispatchCount must be
     * Integers and dispatchTotalPrice a Long; a missing key throws NullPointerException on
     * unboxing and a wrong type throws ClassCastException. String entries fall back to a double
     * dash or empty text. Settings supply only layout type, hk_symbol and paper width. Returns
     * false on bad status, null mContext or null map, and true otherwise, even with no printer
     * connected or a failed write.
     */
    public static boolean printDispatchTicket(androidx.fragment.app.FragmentActivity mContext, int stockDailogShowFlag, Map<String, Object> map) throws UnsupportedEncodingException {
        // 检查打印机状态
        if (BluetoothPrinterManager.isEscConnected()) {
            try {
                // Same status rule as printSaleTicket, except that an IOException here is only
                // printed and not recorded in CrashHandler.
                int status = BluetoothPrinterManager.writeCommand(BluetoothPrinterManager.getPrinter().getCommand(), 100L);
                if (status != 0 && status != 1 && status != -1) {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = status;
                    uiHandler.sendMessage(message);
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (UsbPrinterManager.isEscConnected()) {
            try {
                int status = UsbPrinterManager.writeCommand(UsbPrinterManager.getPrinter().getCommand(), 100L);
                if (status != 0 && status != 1 && status != -1) {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = status;
                    uiHandler.sendMessage(message);
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (mContext == null){
            LogUtils.logD("BaseApplication","");
            return false;
        }
        // Layout defaults to "0", so details print when settings are absent; paper width keeps the
        // value from the last print.
        String shopType = "0";
        try {
            MainViewModel mainViewModel = androidx.lifecycle.ViewModelProviders.of(mContext).get(MainViewModel.class);
            SettingEntity settingEntity = (SettingEntity) ((androidx.lifecycle.MutableLiveData) mainViewModel.getSetting()).getValue();
            if (settingEntity != null && settingEntity.getPrinter_setting() != null) {

                settingEntity.getPrinter_setting().getSales_print_copies();
                SettingEntity.PrinterSettingBean.ReceiptPrintLayoutBean receipt_print_layout = settingEntity.getPrinter_setting().getReceipt_print_layout();

                if (receipt_print_layout != null) {
                    shopType = receipt_print_layout.getValue();
                } else {
                    shopType = "0";
                }

                SettingEntity.PrinterSettingBean.LableLayoutBean hk_symbol = settingEntity.getPrinter_setting().getHk_symbol();
                if (hk_symbol != null) {
                    String value = hk_symbol.getValue();
                    unitSuffix = value.equals("0") ? "" : "";
                }
                SettingEntity.PrinterSettingBean.LableLayoutAttributeBean receipt_print_ticket = settingEntity.getSmall_ticket().getReceipt_print_ticket();

                if (receipt_print_ticket != null) {
                    String value = receipt_print_ticket.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        switch (value) {
                            case "0":
                                paperWidth = 58;
                                break;
                            case "1":
                                paperWidth = 80;
                                break;
                        }
                    }
                }

            } else {
                shopType = "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (map == null) return false;

        // digitWidth follows the current paper width before any separator or padding helper runs.
        digitWidth = paperWidth == 80 ? 12 : 9;
        int dispatchType = (int) map.get("dispatchType");
        int tradeStatus = (int) map.get("tradeStatus");

        String dispatchOrderNo = !TextUtils.isEmpty((String) map.get("dispatchOrderNo")) ?
                (String) map.get("dispatchOrderNo") : "";
        String storeName = !TextUtils.isEmpty((String) map.get("storeName")) ?
                (String) map.get("storeName") : "--";
        String targetStoreName = !TextUtils.isEmpty((String) map.get("targetStoreName")) ?
                (String) map.get("targetStoreName") : "--";
        String targetEmpName = !TextUtils.isEmpty((String) map.get("targetEmpName")) ?
                (String) map.get("targetEmpName") : "--";
        String dispatchTime = !TextUtils.isEmpty((String) map.get("dispatchTime")) ?
                (String) map.get("dispatchTime") : "--";
        String receiveTime = !TextUtils.isEmpty((String) map.get("receiveTime")) ?
                (String) map.get("receiveTime") : "--";
        String empGuideName = !TextUtils.isEmpty((String) map.get("")) ?
                (String) map.get("") : "--";
        List<DispatchDetailBean.DetailForm> detailForms = (List<DispatchDetailBean.DetailForm>) map.get("detailForms");
        // The total price goes straight into the totals line through formatAmountFen2Yuan, while
        // the count is printed as a plain number.
        long dispatchTotalPrice = (long) map.get("dispatchTotalPrice");
        int dispatchCount = (int) map.get("dispatchCount");
        String remark = !TextUtils.isEmpty((String) map.get("remark")) ?
                (String) map.get("remark") : "";
        String createName = !TextUtils.isEmpty((String) map.get("createEmpName")) ?
                (String) map.get("createEmpName") : "";

        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addSelectCharacterFont(EscCommand.FONT.FONTA);
        esc.addSetRightSideCharacterSpacing((byte) 0x01);
        // Printing area is paperWidth × 8 here, 640 for 80 paper and 464 for 58 paper.
        esc.addSetPrintingAreaWidth((short) (paperWidth * 8));
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
        // Title by dispatchType: 1 and 2 have their own resource strings, and any other value uses
        // the generic dispatch title.
        esc.addText((dispatchType == 1 ? mContext.getString(R.string.transfer_order) + "\n" :
                (dispatchType == 2 ? mContext.getString(R.string.patch_order) + "\n" :
                        mContext.getString(R.string.dispatch) + "\n")));
        esc.addPrintAndLineFeed();
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addText(mContext.getString(R.string.order_number) + "" + dispatchOrderNo);
        esc.addPrintAndLineFeed();
        // Each layout prints source store, guide and dispatch time, a separator, then target store
        // and employee; the receive time follows for every type.
        if (dispatchType == 2) {
            esc.addText("" + storeName);
            esc.addPrintAndLineFeed();
            esc.addText("" + empGuideName);
            esc.addPrintAndLineFeed();
            esc.addText("" + dispatchTime);
            esc.addPrintAndLineFeed();

            printSeparator(esc);

            esc.addText("" + targetStoreName);
            esc.addPrintAndLineFeed();
            if (tradeStatus == 2) {
                esc.addText("" + targetEmpName);
                esc.addPrintAndLineFeed();
            } else {
                esc.addText("" + targetEmpName);
                esc.addPrintAndLineFeed();
            }
        } else {
            esc.addText("" + storeName);
            esc.addPrintAndLineFeed();
            esc.addText("" + empGuideName);
            esc.addPrintAndLineFeed();
            esc.addText("" + dispatchTime);
            esc.addPrintAndLineFeed();
            printSeparator(esc);

            esc.addText("" + targetStoreName);
            esc.addPrintAndLineFeed();
            if (tradeStatus == 2) {
                esc.addText("" + targetEmpName);
                esc.addPrintAndLineFeed();
            } else {
                esc.addText("" + targetEmpName);
                esc.addPrintAndLineFeed();
            }
        }
        esc.addText("" + receiveTime);
        esc.addPrintAndLineFeed();
        printSeparator(esc);


        //打印商品信息
        if (detailForms != null && detailForms.size() > 0) {
            // Details print only for layout "0" or "1"; any other layout leaves just the
            // separators around the totals.
            if (shopType.equals("0") || shopType.equals("1")) {
                printDispatchDetails(mContext, stockDailogShowFlag, detailForms, esc);
            }
        }

        // The totals line after this separator shows the dispatch count and, when
        // stockDailogShowFlag is 0, the formatted total price with unitSuffix; otherwise it shows
        // the count alone.
        printSeparator(esc);

        //合计
        esc.addText("" + (stockDailogShowFlag == 0 ?
                dispatchCount +
                        "" +
                        StringUtil.formatAmountFen2Yuan("" + dispatchTotalPrice) + unitSuffix :
                dispatchCount + ""));
        esc.addPrintAndLineFeed();

        esc.addPrintAndLineFeed();

        printSeparator(esc);

        if (paperWidth == 58) {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addSetAbsolutePrintPosition((short) (centerPaddingSmall("样例商贸")));
            esc.addText("样例商贸");
            esc.addPrintAndLineFeed();
            esc.addSetAbsolutePrintPosition((short) (centerPaddingSmall("")));
            esc.addText("");
            esc.addPrintAndLineFeed();
            esc.addSetAbsolutePrintPosition((short) (centerPaddingLarge("全国客服热线电话:000-00000000")));
        } else {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addText("样例商贸");
            esc.addPrintAndLineFeed();
            esc.addText("");
            esc.addPrintAndLineFeed();
        }
        esc.addText("全国客服热线电话:000-00000000");

        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        esc.addPrintAndFeedLines((byte) 0x0A);
        esc.addUserCommand(new byte[]{});

        // A single write, to USB when connected, otherwise to Bluetooth; the printer's boolean
        // result is recorded, and every path returns true.
        Vector<Byte> command = SerializeUtils.deepCopy(esc.getCommand());
        if (UsbPrinterManager.isEscConnected()) {
            try {
                UsbPrinterManager.getInstance();
                boolean b = UsbPrinterManager.getPrinter().writeDataImmediately(command);
                CrashHandler.getInstance().recordPrinterMessage("PrinterTicketUsb writeDataImmediately = " + b);
                LogUtils.logD("BaseApplication","");
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (BluetoothPrinterManager.isEscConnected()) {
            try {
                LogUtils.logD("BaseApplication","");
                BluetoothPrinterManager.getInstance();
                boolean b = BluetoothPrinterManager.getPrinter().writeDataImmediately(command);
                CrashHandler.getInstance().recordPrinterMessage("PrinterTicketBlue writeDataImmediately = " + b);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Prints a shift summary from a SaleDataBean: store name, time range, employee, order counts,
     * then sale, refund and rechange sections, each with a store total, a payment-type breakdown
     * and per-employee amounts, and finally four closing amounts. Settings supply only hk_symbol
     * and paper width. After writing to a connected printer it starts LoginActivity even when the
     * write throws; with no printer connected it returns true without starting it.
     */
    public static boolean printSaleSummary(androidx.fragment.app.FragmentActivity mContext, SaleDataBean bean) throws UnsupportedEncodingException {
        // 检查打印机状态
        if (BluetoothPrinterManager.isEscConnected()) {
            try {
                int status = BluetoothPrinterManager.writeCommand(BluetoothPrinterManager.getPrinter().getCommand(), 100L);
                if (status != 0 && status != 1 && status != -1) {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = status;
                    uiHandler.sendMessage(message);
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (UsbPrinterManager.isEscConnected()) {
            try {
                int status = UsbPrinterManager.writeCommand(UsbPrinterManager.getPrinter().getCommand(), 100L);
                if (status != 0 && status != 1 && status != -1) {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = status;
                    uiHandler.sendMessage(message);
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if(mContext == null){
            LogUtils.logD("BaseApplication","");
            return false;
        }
        try {
            MainViewModel mainViewModel = androidx.lifecycle.ViewModelProviders.of(mContext).get(MainViewModel.class);
            SettingEntity settingEntity = (SettingEntity) ((androidx.lifecycle.MutableLiveData) mainViewModel.getSetting()).getValue();
            if (settingEntity != null && settingEntity.getPrinter_setting() != null) {

                SettingEntity.PrinterSettingBean.LableLayoutBean hk_symbol = settingEntity.getPrinter_setting().getHk_symbol();
                if (hk_symbol != null) {
                    String value = hk_symbol.getValue();
                    unitSuffix = value.equals("0") ? "" : "";
                }
                SettingEntity.PrinterSettingBean.LableLayoutAttributeBean receipt_print_ticket = settingEntity.getSmall_ticket().getReceipt_print_ticket();

                if (receipt_print_ticket != null) {
                    String value = receipt_print_ticket.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        switch (value) {
                            case "0":
                                paperWidth = 58;
                                break;
                            case "1":
                                paperWidth = 80;
                                break;
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The bean is checked only after the status query and settings load; a null bean returns
        // false and nothing is written.
        if (bean == null) return false;

        digitWidth = paperWidth == 80 ? 12 : 9;

        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addSelectCharacterFont(EscCommand.FONT.FONTA);
        esc.addSetRightSideCharacterSpacing((byte) 0x01);
        esc.addSetPrintingAreaWidth(((short) (paperWidth * 8)));
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
        esc.addText(bean.getStoreName() + "\n");
        esc.addPrintAndLineFeed();
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        // Right alignment uses rightPadding on 80 paper and rightPaddingFixed on 58 paper, as for
        // the sale ticket tag.
        esc.addSetAbsolutePrintPosition((short) (paperWidth == 80 ? rightPadding("") : rightPaddingFixed("")));
        esc.addText("");
        esc.addPrintAndLineFeed();
        // The end time is shown from index 11 onward after the start time; an end time shorter
        // than 11 characters throws StringIndexOutOfBoundsException.
        esc.addText("" + bean.getStartTime() + "~" + bean.getEndTime().substring(11));
        esc.addPrintAndLineFeed();
        esc.addText("" + bean.getEndTime());
        esc.addPrintAndLineFeed();
        esc.addText("" + bean.getEmpName());
        esc.addPrintAndLineFeed();

        printSeparator(esc);

        // The first count line adds sale, refund and rechange counts; the next line lists the
        // three separately, and then each employee gets the sum of their own three counts.
        esc.addText("" + (bean.getSaleCount() + bean.getRefundCount() + bean.getRechangeCount()) + "");
        esc.addPrintAndLineFeed();
        esc.addText("" + bean.getSaleCount() + "" + bean.getRefundCount() + "" + bean.getRechangeCount() + "");
        esc.addPrintAndLineFeed();
        List<SaleDataBean.EmpOrdersBean> empOrders = bean.getEmpOrders();
        if (empOrders != null && empOrders.size() > 0) {
            for (SaleDataBean.EmpOrdersBean empOrder : empOrders) {
                long allCount = (empOrder.getSaleCount() + empOrder.getRefundCount() + empOrder.getRechangeCount());
                esc.addText(empOrder.getEmpName() + "" + allCount + "");
                esc.addPrintAndLineFeed();
            }
        }

        printSeparator(esc);
        esc.addText("" + StringUtil.formatAmountFen2Yuan("" + bean.getSaleAmount()));
        esc.addPrintAndLineFeed();
        // The store-wide sale breakdown lists six payment amounts on one line in fixed order (Sm,
        // Xj, Sk, Wx, Zfb, Ye), zeros included, closed by a parenthesis.
        esc.addText("" + StringUtil.formatAmountFen2Yuan("" + bean.getSaleSmAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getSaleXjAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getSaleSkAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getSaleWxAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getSaleZfbAmount()) + "" +
                StringUtil.formatAmountFen2Yuan("" + bean.getSaleYeAmount()) + ")");
        esc.addPrintAndLineFeed();

        printSeparator(esc);
        List<SaleDataBean.EmpSalesOrdersBean> empSalesOrders = bean.getEmpSalesOrders();

        if (empSalesOrders != null && empSalesOrders.size() > 0) {
            for (SaleDataBean.EmpSalesOrdersBean empSalesOrder : empSalesOrders) {
                esc.addText(empSalesOrder.getEmpName() + ""
                        + StringUtil.formatAmountFen2Yuan("" + empSalesOrder.getSaleAmount()));
                esc.addPrintAndLineFeed();
                // Per-employee payment lines print only for positive amounts, each right-aligned
                // by rightPaddingNarrow: on 80 paper a six-character amount string starts at 640 −
                // 6 × 12 − 5 × 24 = 448.
                if (empSalesOrder.getSaleSmAmount() > 0) {
                    esc.addText("");
                    String saleSmAmount = StringUtil.formatAmountFen2Yuan("" + empSalesOrder.getSaleSmAmount());
                    esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(saleSmAmount));
                    esc.addText(saleSmAmount);
                    esc.addPrintAndLineFeed();
                }
                if (empSalesOrder.getSaleXjAmount() > 0) {
                    esc.addText("");
                    String saleXjAmount = StringUtil.formatAmountFen2Yuan("" + empSalesOrder.getSaleXjAmount());
                    esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(saleXjAmount));
                    esc.addText(saleXjAmount);
                    esc.addPrintAndLineFeed();
                }
                if (empSalesOrder.getSaleSkAmount() > 0) {
                    esc.addText("");
                    String saleskAmount = StringUtil.formatAmountFen2Yuan("" + empSalesOrder.getSaleSkAmount());
                    esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(saleskAmount));
                    esc.addText(saleskAmount);
                    esc.addPrintAndLineFeed();
                }
                if (empSalesOrder.getSaleWxAmount() > 0) {
                    esc.addText("");
                    String saleWxAmount = StringUtil.formatAmountFen2Yuan("" + empSalesOrder.getSaleWxAmount());
                    esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(saleWxAmount));
                    esc.addText(saleWxAmount);
                    esc.addPrintAndLineFeed();
                }
                if (empSalesOrder.getSaleZfbAmount() > 0) {
                    esc.addText("");
                    String saleZfbAmount = StringUtil.formatAmountFen2Yuan("" + empSalesOrder.getSaleZfbAmount());
                    esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(saleZfbAmount));
                    esc.addText(saleZfbAmount);
                    esc.addPrintAndLineFeed();
                }
                if (empSalesOrder.getSaleYeAmount() > 0) {
                    esc.addText("");
                    String saleYeAmount = StringUtil.formatAmountFen2Yuan("" + empSalesOrder.getSaleYeAmount());
                    esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(saleYeAmount));
                    esc.addText(saleYeAmount);
                    esc.addPrintAndLineFeed();
                }
            }
            // The closing separator prints only when the employee list is non-empty; the section
            // already has a separator above it.
            printSeparator(esc);
        }

        esc.addText("" + StringUtil.formatAmountFen2Yuan("" + bean.getRefundAmount()));
        esc.addPrintAndLineFeed();
        // The refund breakdown has five amounts (Xj, Sk, Wx, Zfb, Ye) with no Sm entry, matching
        // the five per-employee refund lines below.
        esc.addText("" + StringUtil.formatAmountFen2Yuan("" + bean.getRefundXjAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getRefundSkAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getRefundWxAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getRefundZfbAmount()) + "" +
                StringUtil.formatAmountFen2Yuan("" + bean.getRefundYeAmount()) + ")");
        esc.addPrintAndLineFeed();

        printSeparator(esc);
        List<SaleDataBean.EmpReturnOrdersBean> empReturnOrders = bean.getEmpReturnOrders();

        if (empReturnOrders != null && empReturnOrders.size() > 0) {
            for (SaleDataBean.EmpReturnOrdersBean empReturnOrder : empReturnOrders) {
                esc.addText(empReturnOrder.getEmpName() + ""
                        + StringUtil.formatAmountFen2Yuan("" + empReturnOrder.getRefundAmount()));
                esc.addPrintAndLineFeed();
                if (empReturnOrder.getRefundXjAmount() > 0) {
                    esc.addText("");
                    String saleSmAmount = StringUtil.formatAmountFen2Yuan("" + empReturnOrder.getRefundXjAmount());
                    esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(saleSmAmount));
                    esc.addText(saleSmAmount);
                    esc.addPrintAndLineFeed();
                }
                if (empReturnOrder.getRefundSkAmount() > 0) {
                    esc.addText("");
                    String saleXjAmount = StringUtil.formatAmountFen2Yuan("" + empReturnOrder.getRefundSkAmount());
                    esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(saleXjAmount));
                    esc.addText(saleXjAmount);
                    esc.addPrintAndLineFeed();
                }
                if (empReturnOrder.getRefundWxAmount() > 0) {
                    esc.addText("");
                    String saleXjAmount = StringUtil.formatAmountFen2Yuan("" + empReturnOrder.getRefundWxAmount());
                    esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(saleXjAmount));
                    esc.addText(saleXjAmount);
                    esc.addPrintAndLineFeed();
                }
                if (empReturnOrder.getRefundZfbAmount() > 0) {
                    esc.addText("");
                    String saleXjAmount = StringUtil.formatAmountFen2Yuan("" + empReturnOrder.getRefundZfbAmount());
                    esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(saleXjAmount));
                    esc.addText(saleXjAmount);
                    esc.addPrintAndLineFeed();
                }
                if (empReturnOrder.getRefundYeAmount() > 0) {
                    esc.addText("");
                    String saleXjAmount = StringUtil.formatAmountFen2Yuan("" + empReturnOrder.getRefundYeAmount());
                    esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(saleXjAmount));
                    esc.addText(saleXjAmount);
                    esc.addPrintAndLineFeed();
                }
            }
            printSeparator(esc);
        }

        esc.addText("" + StringUtil.formatAmountFen2Yuan("" + bean.getRechangeAmount()));
        esc.addPrintAndLineFeed();
        // The rechange breakdown has five amounts (Sm, Xj, Sk, Wx, Zfb) with no Ye entry, matching
        // the per-employee rechange lines below.
        esc.addText("" + StringUtil.formatAmountFen2Yuan("" + bean.getRechangeSmAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getRechangeXjAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getRechangeSkAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getRechangeWxAmount()) + "" +
                StringUtil.formatAmountFen2Yuan("" + bean.getRechangeZfbAmount()) + ")");
        esc.addPrintAndLineFeed();

        printSeparator(esc);
        List<SaleDataBean.EmpRechangeOrdersBean> empRechangeOrders = bean.getEmpRechangeOrders();

        if (empRechangeOrders != null && empRechangeOrders.size() > 0) {
            for (SaleDataBean.EmpRechangeOrdersBean empRechangeOrder : empRechangeOrders) {
                esc.addText(empRechangeOrder.getEmpName() + ""
                        + StringUtil.formatAmountFen2Yuan("" + empRechangeOrder.getRechangeAmount()));
                esc.addPrintAndLineFeed();
                if (empRechangeOrder.getRechangeSmAmount() > 0) {
                    esc.addText("");
                    String saleSmAmount = StringUtil.formatAmountFen2Yuan("" + empRechangeOrder.getRechangeSmAmount());
                    esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(saleSmAmount));
                    esc.addText(saleSmAmount);
                    esc.addPrintAndLineFeed();
                }
                if (empRechangeOrder.getRechangeXjAmount() > 0) {
                    esc.addText("");
                    String saleXjAmount = StringUtil.formatAmountFen2Yuan("" + empRechangeOrder.getRechangeXjAmount());
                    esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(saleXjAmount));
                    esc.addText(saleXjAmount);
                    esc.addPrintAndLineFeed();
                }
                if (empRechangeOrder.getRechangeSkAmount() > 0) {
                    esc.addText("");
                    String saleXjAmount = StringUtil.formatAmountFen2Yuan("" + empRechangeOrder.getRechangeSkAmount());
                    esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(saleXjAmount));
                    esc.addText(saleXjAmount);
                    esc.addPrintAndLineFeed();
                }
                if (empRechangeOrder.getRechangeWxAmount() > 0) {
                    esc.addText("");
                    String saleXjAmount = StringUtil.formatAmountFen2Yuan("" + empRechangeOrder.getRechangeWxAmount());
                    esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(saleXjAmount));
                    esc.addText(saleXjAmount);
                    esc.addPrintAndLineFeed();
                }
                if (empRechangeOrder.getRechangeZfbAmount() > 0) {
                    esc.addText("");
                    String saleXjAmount = StringUtil.formatAmountFen2Yuan("" + empRechangeOrder.getRechangeZfbAmount());
                    esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(saleXjAmount));
                    esc.addText(saleXjAmount);
                    esc.addPrintAndLineFeed();
                }
            }
            printSeparator(esc);
        }

        //备用金
        esc.addText("");
        // Closing amounts use the same right alignment: ReserveBefore, Box, Submit and then
        // Reserve, each on its own line, followed by an extra blank line before the footer.
        String bby = StringUtil.formatAmountFen2Yuan("" + bean.getReserveBeforeAmount());
        esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(bby));
        esc.addText(bby);
        esc.addPrintAndLineFeed();

        esc.addText("");
        String dishui = StringUtil.formatAmountFen2Yuan("" + bean.getBoxAmount());
        esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(dishui));
        esc.addText(dishui);
        esc.addPrintAndLineFeed();

        esc.addText("");
        String sj = StringUtil.formatAmountFen2Yuan("" + bean.getSubmitAmount());
        esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(sj));
        esc.addText(sj);
        esc.addPrintAndLineFeed();

        esc.addText("钱箱备用金：");
        String qxa = StringUtil.formatAmountFen2Yuan("" + bean.getReserveAmount());
        esc.addSetAbsolutePrintPosition((short) rightPaddingNarrow(qxa));
        esc.addText(qxa);
        esc.addPrintAndLineFeed();

        esc.addPrintAndLineFeed();

        // 58 paper places footer lines by computed offsets under left justification; 80 paper
        // centers them through justification.
        if (paperWidth == 58) {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addSetAbsolutePrintPosition((short) (centerPaddingSmall("样例商贸")));
            esc.addText("样例商贸");
            esc.addPrintAndLineFeed();
            esc.addSetAbsolutePrintPosition((short) (centerPaddingSmall("")));
            esc.addText("");
            esc.addPrintAndLineFeed();
            esc.addSetAbsolutePrintPosition((short) (centerPaddingLarge("全国客服热线电话:000-00000000")));
        } else {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addText("样例商贸");
            esc.addPrintAndLineFeed();
            esc.addText("");
            esc.addPrintAndLineFeed();
        }
        esc.addText("全国客服热线电话:000-00000000");

        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        esc.addPrintAndFeedLines((byte) 0x0A);
        esc.addUserCommand(new byte[]{});

        Vector<Byte> command = SerializeUtils.deepCopy(esc.getCommand());
        // USB is preferred; its finally block starts LoginActivity whether or not the write
        // throws.
        if (UsbPrinterManager.isEscConnected()) {
            try {
                UsbPrinterManager.getInstance();
                UsbPrinterManager.getPrinter().writeDataImmediately(command);
                LogUtils.logD("BaseApplication","");
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                LoginActivity.start(mContext);
            }
        } else {
            // With neither printer connected the method returns true here, before LoginActivity is
            // started.
            if (!BluetoothPrinterManager.isEscConnected()) {
                return true;
            }
            try {
                LogUtils.logD("BaseApplication","");
                BluetoothPrinterManager.getInstance();
                BluetoothPrinterManager.getPrinter().writeDataImmediately(command);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                LoginActivity.start(mContext);
            }
        }
        return true;
    }

    /**
     * Sale item table without the discount-rate column, chosen when useCompactLayout is false. 80
     * paper puts count, price and amount at paddingFor 9, 14 and 20 (216, 336 and 480); 58 paper
     * puts the header at 6, 10 and 14 and the SKU counts at 7, with Font B for SKU rows. Empty
     * product ids and empty SKU lists are skipped as in printProductList.
     */
    private static void printProductListCompact(Context context, List<ProductInfoListBean> prodData, EscCommand esc) throws UnsupportedEncodingException {
        //打印商品
        if (paperWidth == 80) {
            esc.addText(context.getString(R.string.product));
            esc.addSetAbsolutePrintPosition((short) paddingFor(9,""));
            esc.addText(context.getString(R.string.count));
            esc.addSetAbsolutePrintPosition((short) paddingFor(14,""));
            esc.addText(context.getString(R.string.single_price));
            esc.addSetAbsolutePrintPosition((short) paddingFor(20,""));
            esc.addText(context.getString(R.string.jin_e));
            esc.addPrintAndLineFeed();
            if (prodData != null && prodData.size() > 0) {
                for (ProductInfoListBean prod : prodData) {
                    if (!TextUtils.isEmpty(prod.getProductId())) {
                        List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                        for (int i = 0; i < skuAttrs.size(); i++) {
                            if (i == 0) {
                                String productCode = prod.getProductCode();
                                String productName = prod.getProductName();
                                printSeparator(esc);
                                esc.addText(productCode + "," + productName);
                                esc.addPrintAndLineFeed();
                            }

                            ProductInfoListBean.ToPendSkuAttrsBean skuAttr = skuAttrs.get(i);
                            String colorName = skuAttr.getColourName();
                            String sizeName = skuAttr.getSizeName();
                            if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                                // Colour and size get 6 bytes each on 80 paper; on 58 paper they
                                // get 4.
                                esc.addText(truncateBytes(colorName, 6) + "/" + truncateBytes(sizeName, 6));
                            }
                            String countNum = skuAttr.getCount();
                            if (!TextUtils.isEmpty(countNum)) {
                                String replenishType = skuAttr.getReplenishType();
                                if (!TextUtils.isEmpty(replenishType) && replenishType.equals("1")) {
                                    esc.addSetAbsolutePrintPosition((short) paddingFor(9,""));
                                    esc.addText(truncateBytes(countNum + "+", 6));
                                } else {
                                    esc.addSetAbsolutePrintPosition((short) paddingFor(9,""));
                                    esc.addText(truncateBytes(countNum, 6));
                                }
                            }
                            String price = skuAttr.getPrice();
                            double rates = skuAttr.getDiscountRate();
                            if (!TextUtils.isEmpty(price)) {
                                esc.addSetAbsolutePrintPosition((short) paddingFor(14,""));
                                // The 80-paper price is not truncated here, unlike the 58-paper
                                // price, which is cut to 7 bytes.
                                esc.addText(StringUtil.formatAmountFen2Yuan("" + price));
                            }
                            // The amount shows getDiscountPrice cut to 8 bytes, whether or not the
                            // unit price was present.
                            esc.addSetAbsolutePrintPosition((short) paddingFor(20,""));
                            esc.addText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + skuAttr.getDiscountPrice()), 8));
                            esc.addPrintAndLineFeed();
                        }
                    }
                }
            }
        } else {
            esc.addText(context.getString(R.string.product));
            esc.addSetAbsolutePrintPosition((short) paddingFor(6,""));
            esc.addText(context.getString(R.string.count));
            esc.addSetAbsolutePrintPosition((short) paddingFor(10,""));
            esc.addText(context.getString(R.string.single_price));
            esc.addSetAbsolutePrintPosition((short) paddingFor(14,""));
            esc.addText(context.getString(R.string.jin_e));
            esc.addPrintAndLineFeed();
            if (prodData != null && prodData.size() > 0) {
                for (ProductInfoListBean prod : prodData) {
                    if (!TextUtils.isEmpty(prod.getProductId())) {
                        List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                        for (int i = 0; i < skuAttrs.size(); i++) {
                            if (i == 0) {
                                String productCode = prod.getProductCode();
                                String productName = prod.getProductName();
                                printSeparator(esc);
                                esc.addText(productCode + "," + productName);
                                esc.addPrintAndLineFeed();
                            }

                            ProductInfoListBean.ToPendSkuAttrsBean skuAttr = skuAttrs.get(i);
                            String colorName = skuAttr.getColourName();
                            String sizeName = skuAttr.getSizeName();
                            if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                                esc.addText(truncateBytes(colorName, 4) + "/" + truncateBytes(sizeName, 4));
                            }
                            String countNum = skuAttr.getCount();
                            // Font B covers the count, price and amount of each 58-paper SKU row
                            // and is switched back to Font A after the line feed.
                            esc.addSelectCharacterFont(EscCommand.FONT.FONTB);
                            if (!TextUtils.isEmpty(countNum)) {
                                String replenishType = skuAttr.getReplenishType();
                                if (!TextUtils.isEmpty(replenishType) && replenishType.equals("1")) {

                                    esc.addSetAbsolutePrintPosition((short) paddingFor(7,""));
                                    esc.addText(truncateBytes(countNum + "+", 5));

                                } else {
                                    esc.addSetAbsolutePrintPosition((short) paddingFor(7,""));
                                    esc.addText(truncateBytes(countNum, 5));

                                }
                            }
                            String price = skuAttr.getPrice();
                            double rates = skuAttr.getDiscountRate();

                            if (!TextUtils.isEmpty(price)) {
                                esc.addSetAbsolutePrintPosition((short) paddingFor(10,""));
                                esc.addText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + price), 7));
                            }

                            esc.addSetAbsolutePrintPosition((short) paddingFor(14,""));
                            esc.addText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + skuAttr.getDiscountPrice()), 8));
                            esc.addPrintAndLineFeed();
                            esc.addSelectCharacterFont(EscCommand.FONT.FONTA);
                        }
                    }
                }
            }
        }
    }

    /**
     * Public entry for a short toast; it forwards to showToast, which builds the toast on the
     * application instance.
     */
    public static void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Centers text on the full line while reserving three fontWidth units: (paperWidth × unitWidth
     * − text width − 72) / 2. For a 4-character string with 2 characters counted by countChars on
     * 58 paper (digitWidth 9): (464 − 48 − 18 − 72) / 2 = 163.
     */
    private static int centerPaddingSmall(String s) {
        int digitCount = s.length() - countChars(s);
        return (paperWidth * unitWidth - countChars(s) * fontWidth
                - digitCount * digitWidth - fontWidth * 3) / 2;
    }

    /**
     * Same centering with five reserved fontWidth units (120) instead of three; the print methods
     * use it to place the last footer line on 58 paper.
     */
    private static int centerPaddingLarge(String s) {
        int digitCount = s.length() - countChars(s);
        return (paperWidth * unitWidth - countChars(s) * fontWidth
                - digitCount * digitWidth - fontWidth * 5) / 2;
    }

    /**
     * Right-aligns text against the line end less three fontWidth units: line width − 24 per
     * counted character − digitWidth per other character − 72. For 4 characters with 2 counted on
     * 80 paper: 640 − 48 − 24 − 72 = 496.
     */
    private static int rightPadding(String s) {
        int digitCount = s.length() - countChars(s);
        return paperWidth * unitWidth - countChars(s) * fontWidth
                - digitCount * digitWidth - fontWidth * 3;
    }

    /**
     * Variant used on 58 paper that charges 30 instead of fontWidth per counted character, moving
     * such text further left: 4 characters with 2 counted give 464 − 60 − 18 − 72 = 314.
     */
    private static int rightPaddingFixed(String s) {
        int digitCount = s.length() - countChars(s);
        return paperWidth * unitWidth - countChars(s) * 30
                - digitCount * digitWidth - fontWidth * 3;
    }

    /**
     * Right-aligns by plain character count, charging digitWidth for every character and reserving
     * five fontWidth units; it does not call countChars, so it suits digit-only amount strings.
     */
    private static int rightPaddingNarrow(String s) {
        return paperWidth * unitWidth - s.length() * digitWidth - fontWidth * 5;
    }
    /**
     * Any exception from building or showing the toast is printed and swallowed, so a failed toast
     * never interrupts the caller.
     */
    private static void showToast(final String msg) {
        try {
            ToastCompat toast = ToastCompat.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);

            // A text toast has no view on newer SDKs (and under Robolectric); setBadTokenListener
            // reads it, and the listener only matters for the legacy view toast.
            if (toast.getView() != null) {
                toast.setBadTokenListener(t -> {
                    // The bad-token listener only writes a log entry; the toast is not retried.
                    LogUtils.logD("ToastCompat","");
                });
            }

            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
