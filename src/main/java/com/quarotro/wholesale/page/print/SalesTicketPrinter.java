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

public class SalesTicketPrinter {


    public static int paperWidth = 80;
    public static int unitWidth = 8;
    public static int fontWidth = 24;
    public static int digitWidth = 12;
    static boolean onlyReturn;

    private static String unitSuffix = "";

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
    private static boolean useCompactLayout = true;
    private static boolean showSourcePrice = true;
    private static boolean showCreateTime = true;

    static Handler uiHandler = new PrintHandler(Looper.getMainLooper());

    // 统计匹配的字符个数
    public static int countChars(String total) {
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
        if (str == null)
            return "";
        String result = new String(str.substring(0, str.length() < byteLength ? str.length() : byteLength));
        int j = result.getBytes("").length;
        int num =  byteLength;
        while (j > byteLength) {
            --num;
            result = new String(str.substring(0, num > str.length() ? str.length() : num));
            j = result.getBytes("").length;
        }

        return result;
    }





    private static void printProductList(Context context, List<ProductInfoListBean> prodData, EscCommand esc) throws UnsupportedEncodingException {
        //打印商品
        String manufacturerNames = SharedPreferencesUtil.getString(context, "manufacturerNames");
        if (manufacturerNames != null && manufacturerNames != "" && manufacturerNames.equals("")) {
            if (paperWidth == 80) {
                //打印表头
                esc.b(context.getString(R.string.product));
                esc.a((short) paddingFor(9,""));
                esc.b(context.getString(R.string.count));
                esc.a((short) paddingFor(13,""));
                esc.b(context.getString(R.string.single_price));
                esc.a((short) paddingFor(17,""));
                esc.b(context.getString(R.string.dicount));
                esc.a((short) paddingFor(21,""));
                esc.b(context.getString(R.string.jin_e));
                esc.b();
                if (prodData != null && prodData.size() > 0) {
                    for (ProductInfoListBean prod : prodData) {
                        if (!TextUtils.isEmpty(prod.getProductId())) {
                            List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                            for (int i = 0; i < skuAttrs.size(); i++) {
                                if (i == 0) {
                                    String productCode = prod.getProductCode();
                                    String productName = prod.getProductName();
                                    printSeparator(esc);
                                    esc.b(productCode + "," + productName);
                                    esc.b();
                                }
                                ProductInfoListBean.ToPendSkuAttrsBean r5 = skuAttrs.get(i);
                                String colorName = r5.getColourName();
                                String sizeName = r5.getSizeName();
                                if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                                    esc.b(truncateBytes(colorName, 6) + "/" + truncateBytes(sizeName, 6));
                                }
                                String countNum = r5.getCount();
                                if (!TextUtils.isEmpty(countNum)) {
                                    String replenishType = r5.getReplenishType();
                                    if (!TextUtils.isEmpty(replenishType) && replenishType.equals("1")) {
                                        esc.a((short) paddingFor(9,""));
                                        esc.b(truncateBytes(countNum + "+", 6));
                                    } else {
                                        esc.a((short) paddingFor(9,""));
                                        esc.b(truncateBytes(countNum, 6));
                                    }
                                }
                                String price = r5.getPrice();
                                double rates = r5.getDiscountRate();
                                if (!TextUtils.isEmpty(price)) {
                                    esc.a((short) paddingFor(13,""));
                                    esc.b(StringUtil.formatAmountFen2Yuan("" + price));
                                }
                                esc.a((short) paddingFor(17,""));
                                esc.b(rates + "%");
                                esc.a((short) paddingFor(21,""));
                                esc.b(truncateBytes(StringUtil.formatAmountFen2Yuan("" + r5.getDiscountPrice()), 8));
                                esc.b();
                            }
                        }
                    }
                }
            } else {

                esc.b(context.getString(R.string.product));
                esc.a((short) paddingFor(6,""));
                esc.b(context.getString(R.string.count));
                esc.a((short) paddingFor(8.5,""));
                esc.b(context.getString(R.string.single_price));
                esc.a((short) paddingFor(11.5,""));
                esc.b(context.getString(R.string.discount));
                esc.a((short) paddingFor(14,""));
                esc.b(context.getString(R.string.jin_e));
                esc.b();
                if (prodData != null && prodData.size() > 0) {
                    for (ProductInfoListBean prod : prodData) {
                        if (!TextUtils.isEmpty(prod.getProductId())) {
                            List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                            for (int i = 0; i < skuAttrs.size(); i++) {
                                if (i == 0) {
                                    String productCode = prod.getProductCode();
                                    String productName = prod.getProductName();
                                    printSeparator(esc);
                                    esc.b(productCode + "," + productName);
                                    esc.b();
                                }

                                List<String> words = new ArrayList<>();
                                Paint paint = new Paint();
                                Typeface typeface = Typeface.create("",Typeface.NORMAL);
                                paint.setColor(Color.BLACK);
                                paint.setTypeface(typeface);
                                paint.setTextSize(20);
                                Bitmap bitmap = Bitmap.createBitmap(580, 32, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                canvas.drawColor(Color.WHITE);

                                ProductInfoListBean.ToPendSkuAttrsBean r5 = skuAttrs.get(i);
                                String colorName = r5.getColourName();
                                String sizeName = r5.getSizeName();
                                if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                                    canvas.drawText(truncateBytes(colorName, 4) + "/" + truncateBytes(sizeName, 4),0 , 25, paint);
                                }
                                String countNum = r5.getCount();
                                esc.a(EscCommand.FONT.FONTB);
                                if (!TextUtils.isEmpty(countNum)) {
                                    String replenishType = r5.getReplenishType();
                                    if (!TextUtils.isEmpty(replenishType) && replenishType.equals("1")) {

                                        canvas.drawText(truncateBytes(countNum + "+", 5), paddingFor(7,""), 25, paint);

                                    } else {
                                        canvas.drawText(truncateBytes(countNum, 5), paddingFor(7,""), 25, paint);

                                    }
                                }
                                String price = r5.getPrice();
                                double rates = r5.getDiscountRate();
                                if (!TextUtils.isEmpty(price)) {
                                    canvas.drawText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + price), 7), paddingFor(8.2,""), 25, paint);

                                }
                                canvas.drawText(rates + "%", paddingFor(11.5,""),25, paint);
                                canvas.drawText(truncateBytes(StringUtil.formatAmountFen2Yuan("" + r5.getDiscountPrice()), 8), paddingFor(14.5,""), 25, paint);
                                esc.a(bitmap, 580);
                                esc.a(EscCommand.FONT.FONTA);
                            }
                        }
                    }
                }
            }
        } else {
            if (paperWidth == 80) {
                esc.b(context.getString(R.string.product));

                esc.a((short) paddingFor(9,""));
                esc.b(context.getString(R.string.count));
                esc.a((short) paddingFor(13,""));
                esc.b(context.getString(R.string.single_price));
                esc.a((short) paddingFor(17,""));
                esc.b(context.getString(R.string.dicount));
                esc.a((short) paddingFor(21,""));
                esc.b(context.getString(R.string.jin_e));
                esc.b();
                if (prodData != null && prodData.size() > 0) {
                    for (ProductInfoListBean prod : prodData) {
                        if (!TextUtils.isEmpty(prod.getProductId())) {
                            List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                            for (int i = 0; i < skuAttrs.size(); i++) {
                                if (i == 0) {
                                    String productCode = prod.getProductCode();
                                    String productName = prod.getProductName();
                                    printSeparator(esc);
                                    esc.b(productCode + "," + productName);
                                    esc.b();
                                }
                                ProductInfoListBean.ToPendSkuAttrsBean r5 = skuAttrs.get(i);
                                String colorName = r5.getColourName();
                                String sizeName = r5.getSizeName();
                                if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                                    esc.b(truncateBytes(colorName, 6) + "/" + truncateBytes(sizeName, 6));
                                }
                                String countNum = r5.getCount();
                                if (!TextUtils.isEmpty(countNum)) {
                                    String replenishType = r5.getReplenishType();
                                    if (!TextUtils.isEmpty(replenishType) && replenishType.equals("1")) {
                                        esc.a((short) paddingFor(9,""));
                                        esc.b(truncateBytes(countNum + "+", 6));
                                    } else {
                                        esc.a((short) paddingFor(9,""));
                                        esc.b(truncateBytes(countNum, 6));
                                    }
                                }
                                String price = r5.getPrice();
                                double rates = r5.getDiscountRate();
                                if (!TextUtils.isEmpty(price)) {
                                    esc.a((short) paddingFor(13,""));
                                    esc.b(StringUtil.formatAmountFen2Yuan("" + price));
                                }
                                esc.a((short) paddingFor(17,""));

                                esc.b(rates + "%");
                                esc.a((short) paddingFor(21,""));
                                esc.b(truncateBytes(StringUtil.formatAmountFen2Yuan("" + r5.getDiscountPrice()), 8));
                                esc.b();
                            }
                        }
                    }
                }
            } else {

                esc.b(context.getString(R.string.product));
                esc.a((short) paddingFor(6,""));
                esc.b(context.getString(R.string.count));
                esc.a((short) paddingFor(8.5,""));
                esc.b(context.getString(R.string.single_price));
                esc.a((short) paddingFor(11.5,""));
                esc.b(context.getString(R.string.discount));
                esc.a((short) paddingFor(14,""));
                esc.b(context.getString(R.string.jin_e));
                esc.b();
                if (prodData == null || prodData.size() <= 0) return;
                for (ProductInfoListBean prod : prodData) {
                    if (!TextUtils.isEmpty(prod.getProductId())) {
                        List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                        for (int i = 0; i < skuAttrs.size(); i++) {
                            if (i == 0) {
                                String productCode = prod.getProductCode();
                                String productName = prod.getProductName();
                                printSeparator(esc);
                                esc.b(productCode + "," + productName);
                                esc.b();
                            }
                            ProductInfoListBean.ToPendSkuAttrsBean r5 = skuAttrs.get(i);
                            String colorName = r5.getColourName();
                            String sizeName = r5.getSizeName();
                            if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                                esc.b(truncateBytes(colorName, 4) + "/" + truncateBytes(sizeName, 4));
                            }
                            String countNum = r5.getCount();

                            esc.a(EscCommand.FONT.FONTB);
                            if (!TextUtils.isEmpty(countNum)) {
                                String replenishType = r5.getReplenishType();
                                if (!TextUtils.isEmpty(replenishType) && replenishType.equals("1")) {
                                    esc.a((short) paddingFor(7,""));
                                    esc.b(truncateBytes(countNum + "+", 5));
                                } else {
                                    esc.a((short) paddingFor(7,""));
                                    esc.b(truncateBytes(countNum, 5));
                                }
                            }
                            String price = r5.getPrice();
                            double rates = r5.getDiscountRate();
                            if (!TextUtils.isEmpty(price)) {
                                esc.a((short) paddingFor(8.5,""));
                                esc.b(truncateBytes(StringUtil.formatAmountFen2Yuan("" + price), 7));
                            }
                            esc.a((short) paddingFor(11.5,""));
                            esc.b(rates + "%");

                            esc.a((short) paddingFor(14,""));
                            esc.b(truncateBytes(StringUtil.formatAmountFen2Yuan("" + r5.getDiscountPrice()), 8));
                            esc.b();
                            esc.a(EscCommand.FONT.FONTA);
                        }
                    }
                }
            }
        }
    }

    private static void printStockList(Context context, List<ProductInfoListBean> prodData, EscCommand esc, int viewCostPrice) throws UnsupportedEncodingException {
        //打印商品
        if (paperWidth == 80) {
            esc.b(context.getString(R.string.product));
            esc.a((short) paddingFor(9,""));
            esc.b(context.getString(R.string.count));
            esc.a((short) paddingFor(15,""));
            esc.b(context.getString(R.string.single_price));
            esc.a((short) paddingFor(21,""));
            esc.b(context.getString(R.string.xiaoji));
            esc.b();
            if (prodData != null && prodData.size() > 0) {
                for (ProductInfoListBean prod : prodData) {
                    if (!TextUtils.isEmpty(prod.getProductId())) {
                        List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                        for (int i = 0; i < skuAttrs.size(); i++) {
                            if (i == 0) {
                                String productCode = prod.getProductCode();
                                String productName = prod.getProductName();
                                printSeparator(esc);
                                esc.b(productCode + "," + productName);
                                esc.b();
                            }
                            ProductInfoListBean.ToPendSkuAttrsBean r5 = skuAttrs.get(i);
                            String colorName = r5.getColourName();
                            String sizeName = r5.getSizeName();
                            if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                                esc.b(truncateBytes(colorName, 6) + "/" + truncateBytes(sizeName, 6));
                            }
                            String stockNum = r5.getStock();//库存数量
                            if (!TextUtils.isEmpty(stockNum)) {
                                String replenishType = r5.getReplenishType();
                                if (!TextUtils.isEmpty(replenishType) && replenishType.equals("1")) {
                                    esc.a((short) paddingFor(9,""));
                                    esc.b(truncateBytes(stockNum + "+", 6));
                                } else {
                                    esc.a((short) paddingFor(9,""));
                                    esc.b(truncateBytes(stockNum, 6));
                                }

                            }
                            String price = r5.getPrice();
                            if (!TextUtils.isEmpty(price)) {
                                esc.a((short) paddingFor(15,""));
                                if (viewCostPrice == 0) {
                                    esc.b(truncateBytes(StringUtil.formatAmountFen2Yuan("" + price), 8));
                                } else {
                                    esc.b(truncateBytes("***", 8));
                                }
                            }

                            long stockLong = !TextUtils.isEmpty(stockNum) ? Long.parseLong(stockNum) : 0;
                            long priceLong = !TextUtils.isEmpty(price) ? (long) Double.parseDouble(price) : 0;

                            long totalPrice = (long) MoneyUtils.multiply(priceLong,
                                    stockLong);
                            esc.a((short) paddingFor(21,""));
                            if (viewCostPrice == 0) {
                                esc.b(truncateBytes(StringUtil.formatAmountFen2Yuan("" + totalPrice), 8));
                            } else {
                                esc.b(truncateBytes("***", 8));
                            }
                            esc.b();
                        }
                    }
                }
            }
        } else {

            esc.b(context.getString(R.string.product));
            esc.a((short) paddingFor(7,""));
            esc.b(context.getString(R.string.count));
            esc.a((short) paddingFor(11,""));
            esc.b(context.getString(R.string.single_price));
            esc.a((short) paddingFor(14,""));
            esc.b(context.getString(R.string.xiaoji));
            esc.b();
            if (prodData == null || prodData.size() <= 0) return;
            for (ProductInfoListBean prod : prodData) {
                if (!TextUtils.isEmpty(prod.getProductId())) {
                    List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                    for (int i = 0; i < skuAttrs.size(); i++) {
                        if (i == 0) {
                            String productCode = prod.getProductCode();
                            String productName = prod.getProductName();
                            printSeparator(esc);
                            esc.b(productCode + "," + productName);
                            esc.b();
                        }
                        ProductInfoListBean.ToPendSkuAttrsBean r5 = skuAttrs.get(i);
                        String colorName = r5.getColourName();
                        String sizeName = r5.getSizeName();
                        if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                            esc.b(truncateBytes(colorName, 4) + "/" + truncateBytes(sizeName, 4));
                        }
                        String stockNum = r5.getStock();//库存数量
                        if (!TextUtils.isEmpty(stockNum)) {
                            String replenishType = r5.getReplenishType();
                            if (!TextUtils.isEmpty(replenishType) && replenishType.equals("1")) {
                                esc.a((short) paddingFor(7,""));
                                esc.b(truncateBytes(stockNum + "+", 5));
                            } else {
                                esc.a((short) paddingFor(7,""));
                                esc.b(truncateBytes(stockNum, 5));
                            }
                        }

                        String price = r5.getPrice();
                        if (!TextUtils.isEmpty(price)) {
                            esc.a((short) paddingFor(11,""));
                            if (viewCostPrice == 0) {
                                esc.b(truncateBytes(StringUtil.formatAmountFen2Yuan("" + price), 5));
                            } else {
                                esc.b(truncateBytes("***", 5));
                            }
                        }
                        long stockLong = !TextUtils.isEmpty(stockNum) ? Long.parseLong(stockNum) : 0;
                        long priceLong = !TextUtils.isEmpty(price) ? (long) Double.parseDouble(price) : 0;

                        long totalPrice = (long) MoneyUtils.multiply(priceLong,
                                stockLong);
                        esc.a((short) paddingFor(14,""));
                        if (viewCostPrice == 0) {
                            esc.b(truncateBytes(StringUtil.formatAmountFen2Yuan("" + totalPrice), 6));
                        } else {
                            esc.b(truncateBytes("***", 6));
                        }

                        esc.b();
                    }
                }
            }

        }
    }


    private static void printDispatchDetails(androidx.fragment.app.k mContext, int stockDailogShowFlag, List<DispatchDetailBean.DetailForm> detailForms, EscCommand esc) throws UnsupportedEncodingException {
        //打印商品
        if (paperWidth == 80) {
            esc.b(mContext.getString(R.string.product));
            esc.a((short) paddingFor(9,""));
            esc.b(mContext.getString(R.string.count));
            esc.a((short) paddingFor(15,""));
            esc.b(mContext.getString(R.string.single_price));
            esc.a((short) paddingFor(21,""));
            esc.b(mContext.getString(R.string.xiaoji));
            esc.b();
            if (detailForms != null && detailForms.size() > 0) {
                for (DispatchDetailBean.DetailForm prod : detailForms) {
                    List<DispatchDetailBean.DetailForm.DispatchSKUDetail> skuAttrs = prod.getDispatchSKUDetailVOS();
                    for (int i = 0; i < skuAttrs.size(); i++) {
                        if (i == 0) {
                            String productCode = prod.getProductCode();
                            String productName = prod.getProductName();
                            printSeparator(esc);
                            esc.b(productCode + "," + productName);
                            esc.b();
                        }
                        DispatchDetailBean.DetailForm.DispatchSKUDetail r5 = skuAttrs.get(i);
                        String colorName = r5.getColor();
                        String sizeName = r5.getSize();
                        if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                            esc.b(truncateBytes(colorName, 6) + "/" + truncateBytes(sizeName, 6));
                        }
                        String stockNum = r5.getCount() + "";

                        if (!TextUtils.isEmpty(stockNum)) {
                            esc.a((short) paddingFor(9,""));
                            esc.b(truncateBytes(stockNum, 6));

                        }

                        String price = r5.getPrice() + "";
                        if (!TextUtils.isEmpty(price)) {
                            esc.a((short) paddingFor(15,""));
                            if (stockDailogShowFlag == 0) {
                                esc.b(truncateBytes(StringUtil.formatAmountFen2Yuan("" + price), 8));
                            } else {
                                esc.b(truncateBytes("***", 8));
                            }
                        }
                        long stockLong = !TextUtils.isEmpty(stockNum) ? Long.parseLong(stockNum) : 0;
                        long priceLong = !TextUtils.isEmpty(price) ? (long) Double.parseDouble(price) : 0;
                        long totalPrice = (long) MoneyUtils.multiply(priceLong,
                                stockLong);
                        esc.a((short) paddingFor(21,""));
                        if (stockDailogShowFlag == 0) {
                            esc.b(truncateBytes(StringUtil.formatAmountFen2Yuan("" + totalPrice), 8));
                        } else {
                            esc.b(truncateBytes("***", 8));
                        }
                        esc.b();
                    }
                }
            }
        } else {

            esc.b(mContext.getString(R.string.product));
            esc.a((short) paddingFor(7,""));
            esc.b(mContext.getString(R.string.count));
            esc.a((short) paddingFor(11,""));
            esc.b(mContext.getString(R.string.single_price));
            esc.a((short) paddingFor(14,""));
            esc.b(mContext.getString(R.string.xiaoji));
            esc.b();
            if (detailForms == null || detailForms.size() <= 0) return;
            for (DispatchDetailBean.DetailForm prod : detailForms) {
                List<DispatchDetailBean.DetailForm.DispatchSKUDetail> skuAttrs = prod.getDispatchSKUDetailVOS();
                for (int i = 0; i < skuAttrs.size(); i++) {
                    if (i == 0) {
                        String productCode = prod.getProductCode();
                        String productName = prod.getProductName();
                        printSeparator(esc);
                        esc.b(productCode + "," + productName);
                        esc.b();
                    }
                    DispatchDetailBean.DetailForm.DispatchSKUDetail r5 = skuAttrs.get(i);
                    String colorName = r5.getColor();
                    String sizeName = r5.getSize();
                    if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                        esc.b(truncateBytes(colorName, 4) + "/" + truncateBytes(sizeName, 4));
                    }
                    String stockNum = r5.getCount() + "";
                    if (!TextUtils.isEmpty(stockNum)) {

                        esc.a((short) paddingFor(7,""));
                        esc.b(truncateBytes(stockNum, 5));

                    }

                    String price = r5.getPrice() + "";
                    if (!TextUtils.isEmpty(price)) {
                        esc.a((short) paddingFor(11,""));
                        if (stockDailogShowFlag == 0) {
                            esc.b(truncateBytes(StringUtil.formatAmountFen2Yuan("" + price), 5));
                        } else {
                            esc.b(truncateBytes("***", 5));
                        }
                    }
                    long stockLong = !TextUtils.isEmpty(stockNum) ? Long.parseLong(stockNum) : 0;
                    long priceLong = !TextUtils.isEmpty(price) ? (long) Double.parseDouble(price) : 0;
                    long totalPrice = (long) MoneyUtils.multiply(priceLong,
                            stockLong);
                    esc.a((short) paddingFor(14,""));
                    if (stockDailogShowFlag == 0) {
                        esc.b(truncateBytes(StringUtil.formatAmountFen2Yuan("" + totalPrice), 6));
                    } else {
                        esc.b(truncateBytes("***", 6));
                    }

                    esc.b();
                }
            }

        }
    }

    private static void printSeparator(EscCommand esc) {
        int sep = paperWidth == 80 ? 24 : 16;
        for (int i = 0; i < sep; i++) {
            esc.b("- ");
        }
        esc.b();
    }

    private static void printTotals(List<ProductInfoListBean> prodData, EscCommand esc, boolean onlySale, boolean onlyReturn, String salePrice, int viewCostPrice) {
        if (prodData == null || prodData.size() <= 0) return;
        long saleCount = 0, refundCount = 0, saleProductCount = 0, refundProductCount = 0;
        double saleTotal = 0, refundTotal = 0;
        if (prodData.size() > 0) {
            for (ProductInfoListBean prod : prodData) {
                if (!TextUtils.isEmpty(prod.getProductId())) {
                    List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                    for (ProductInfoListBean.ToPendSkuAttrsBean r5 : skuAttrs) {
                        long countNum = 0;
                        if (onlySale) {
                            if (!TextUtils.isEmpty(r5.getCount())) {
                                countNum = Long.parseLong(r5.getCount());
                            }
                        } else {
                            if (!TextUtils.isEmpty(r5.getStock())) {
                                countNum = Long.parseLong(r5.getStock());
                            }
                        }

                        double price = !TextUtils.isEmpty(r5.getPrice()) ? Double.parseDouble(r5.getPrice()) : 0;
                        double disCount = MoneyUtils.divide(r5.getDiscountRate(), 100.0);
                        MoneyUtils.multiply(Double.parseDouble(r5.getPrice()), disCount);
                        final double money = onlySale ? r5.getDiscountPrice() : MoneyUtils.multiply(countNum, price);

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
                    for (ProductInfoListBean.ToPendSkuAttrsBean r5 : skuAttrs) {
                        long countNum = 0;
                        if (onlySale) {
                            if (!TextUtils.isEmpty(r5.getCount())) {
                                countNum = Long.parseLong(r5.getCount());
                            }
                        } else {
                            if (!TextUtils.isEmpty(r5.getStock())) {
                                countNum = Long.parseLong(r5.getStock());
                            }
                        }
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
                    for (ProductInfoListBean.ToPendSkuAttrsBean r5 : skuAttrs) {
                        long countNum = 0;
                        if (onlySale) {
                            if (!TextUtils.isEmpty(r5.getCount())) {
                                countNum = Long.parseLong(r5.getCount());
                            }
                        } else {
                            if (!TextUtils.isEmpty(r5.getStock())) {
                                countNum = Long.parseLong(r5.getStock());
                            }
                        }
                        if (countNum < 0) {
                            refundProductCount++;
                            break;
                        }
                    }
                }
            }
        }

        if (!onlyReturn) {
            if (onlySale) {
                esc.b("" + saleProductCount
                        + "" + saleCount + "" +
                        StringUtil.formatAmountFen2Yuan("" + saleTotal) + unitSuffix);
                esc.b();
            } else {
                esc.b("" + saleProductCount
                        + "" + saleCount + "" + (viewCostPrice == 0 ?
                        StringUtil.formatAmountFen2Yuan("" + saleTotal) : "") + unitSuffix);
                esc.b();
            }
        } else {
            if (onlySale) {
                esc.b("" + saleProductCount + "" + Math.abs(saleCount) + ""
                        + StringUtil.formatAmountFen2Yuan("" + salePrice) + unitSuffix);
            }
            esc.b();
        }


        if (refundCount < 0)

        {
            esc.b("" + refundProductCount + "" + Math.abs(refundCount) + "" +
                    StringUtil.formatAmountFen2Yuan(
                            "" + (refundTotal == 0 ? refundTotal : Math.abs(refundTotal))) + unitSuffix);
            esc.b();

        }

        if (showEmptyLine && refundCount < 0) {
            esc.b("");
            esc.b();
        } else if (showEmptyLine && !onlySale) {
            esc.b("");
            esc.b();
        }

    }


    public static boolean printSaleTicket(Context context, androidx.fragment.app.k mContext, Map<String, Object> map, boolean onlySale) throws UnsupportedEncodingException {
        CrashHandler.getInstance().recordPrinterMessage(new Gson().toJson(map));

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

        if(mContext == null){
            LogUtils.logD("BaseApplication","");
            return false;
        }
        String warnDesc = context.getString(R.string.notice_normal);
        String salePrintCount = "0";
        String shopType = "0";
        String storeName = "";
        String wxQrCode = "";
        int stockDailogShowFlag = 0;
        try {
            MainViewModel mainViewModel = androidx.lifecycle.G.a(mContext).a(MainViewModel.class);
            LoginInfoBean loginInfo = (LoginInfoBean) mainViewModel.getLoginInfo().a();
            if (loginInfo != null) {
                for (LoginMenuBean loginMenuBean : loginInfo.getMenuList()) {

                    if (loginMenuBean.getMenuId() == 2) {
                        stockDailogShowFlag = loginMenuBean.getPerms().getProductViewCostPrice();
                        break;
                    }
                }

            }
            StoreDetialEntity storeDetialEntity = (StoreDetialEntity) mainViewModel.getStoreDetail().a();
            storeName = storeDetialEntity.getStoreName();


            LiveData storeDetailLiveData = (androidx.lifecycle.s) mainViewModel.getStoreDetail();
            if (storeDetailLiveData != null && storeDetailLiveData.a() != null) {
                if (!TextUtils.isEmpty(((StoreDetialEntity) storeDetailLiveData.a()).getWarnDesc())) {
                    warnDesc = ((StoreDetialEntity) storeDetailLiveData.a()).getWarnDesc();
                }
                if (!TextUtils.isEmpty(((StoreDetialEntity) storeDetailLiveData.a()).getWxQrCode())) {
                    wxQrCode = ((StoreDetialEntity) storeDetailLiveData.a()).getWxQrCode();
                }
            }
            SettingEntity settingEntity = (SettingEntity) ((androidx.lifecycle.s) mainViewModel.getSetting()).a();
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
            if (sales_print_copies != null) {
                salePrintCount = sales_print_copies.getValue();
            } else {
                salePrintCount = "0";
            }
            if (receipt_print_layout != null) {
                shopType = receipt_print_layout.getValue();
            } else {
                shopType = "0";
            }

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

            if (receipt_print_ticket != null && ticket_layout_attribute != null) {
                String value = ticket_layout_attribute.getValue();
                String[] s = value.split(",");
                if (s != null) {
                    boolean p1 = s[0].contains("-");
                    showMember = !p1;
                    boolean p2 = s[1].contains("-");
                    showMobile = !p2;
                    boolean p3 = s[2].contains("-");
                    showCanUsePoint = !p3;
                    boolean p4 = s[3].contains("-");
                    showCurrentPoint = !p4;
                    boolean p5 = s[4].contains("-");
                    showWholeDiscount = !p5;
                    boolean p6 = s[5].contains("-");
                    showDiscountMoney = !p6;
                    boolean p7 = s[6].contains("-");
                    showEmptyLine = !p7;
                    boolean p8 = s[7].contains("-");
                    showPayForms = !p8;
                    boolean p9 = s[8].contains("-");
                    showResideAmount = !p9;
                    boolean p10 = s[9].contains("-");
                    showStaffName = !p10;
                    boolean p11 = s[10].contains("-");
                    showStoreMobile = !p11;
                    boolean p12 = s[11].contains("-");
                    showStoreAddress = !p12;
                    boolean p13 = s[12].contains("-");
                    showNotice = !p13;
                    boolean p14 = s[13].contains("-");
                    showQrCode = !p14;
                    boolean p15 = s[14].contains("-");
                    showCouponPrice = !p15;
                    boolean p16 = s[15].contains("-");
                    showFooter = !p16;
                    boolean p17 = s[16].contains("-");
                    useCompactLayout = !p17;
                    boolean p18 = s[17].contains("-");
                    showSourcePrice = !p18;
                    boolean p19 = s[18].contains("-");
                    showCreateTime = !p19;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (salePrintCount.equals("0")) {
            //不打印小票
            return false;
        }


        if (map == null) return false;
        EscCommand esc = new EscCommand();
        esc.b((short) paperWidth);
        esc.a();
        digitWidth = paperWidth == 80 ? 12 : 9;

        esc.b((byte) 0x01);
        esc.a(EscCommand.JUSTIFICATION.LEFT);
        esc.b(EscCommand.ENABLE.ON);
        esc.a(
                EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
        esc.a(EscCommand.ENABLE.ON);
        if (map.containsKey("openMoney")) {
            esc.a(LabelCommand.FOOT.F2, (byte) 255, (byte) 255);
        }

        if (paperWidth == 58) {
            esc.a(EscCommand.JUSTIFICATION.CENTER);
            esc.b(storeName + "\n");
        } else {
            esc.a(EscCommand.JUSTIFICATION.CENTER);
            esc.b(storeName + "\n");
        }

        esc.b();
        esc.a(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
        esc.a(EscCommand.JUSTIFICATION.LEFT);
        esc.b(EscCommand.ENABLE.ON);

        if (map.containsKey("isOnlyReturn")) {
            onlyReturn = (boolean) map.get("isOnlyReturn");
        }
        String salesOrderNo = (String) map.get("salesOrderNo");
        if (!TextUtils.isEmpty(salesOrderNo)) {
            esc.b(context.getString(R.string.lable_order) + ":" + salesOrderNo);
        }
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

            esc.a((short) (paperWidth == 80 ? rightPadding(tag) : rightPaddingFixed(tag)));
            esc.b(tag);
        } else {
            String tag = context.getString(R.string.purchase_order);
            esc.a((short) (paperWidth == 80 ? rightPadding(tag) : rightPaddingFixed(tag)));
            esc.b(tag);
        }
        esc.b();

        String saleDate = (String) map.get("saleDate");
        if (!TextUtils.isEmpty(saleDate)) {
            esc.b(context.getString(R.string.date) + "" + saleDate);
            esc.b();
        }

        Map<String, Object> saleData = (Map<String, Object>) map.get("saleData");
        BasicFormEntity basicFormEntity = null;
        if (saleData != null) {
            if (saleData.containsKey("basicForm")) {
                basicFormEntity = (BasicFormEntity) saleData.get("basicForm");
                if (basicFormEntity != null) {
                    //客户资料（供应商或会员）
                    String customerName = basicFormEntity.getCustomerName();
                    if (onlySale) {
                        if (!TextUtils.isEmpty(customerName)) {
                            if (showMember) {
                                esc.b(new StringBuilder().append(context.getString(R.string.member)).append("").append(TextUtils.isEmpty(customerName) ? "" : customerName).toString());
                                esc.b();
                            }
                            if (showMobile) {
                                esc.b(new StringBuilder().append(context.getString(R.string.mobile)).append("").append(TextUtils.isEmpty(basicFormEntity.getMemberMobile()) ? "--" : StringUtil.mobileSecretFormat(basicFormEntity.getMemberMobile())).toString());
                                esc.b();
                            }
                            if (!onlyReturn) {
                                if (showCanUsePoint) {
                                    esc.b(context.getString(R.string.can_use_point) + "" + basicFormEntity.getResidePoint());
                                    esc.b();
                                }
                                if (showCurrentPoint) {
                                    esc.b(context.getString(R.string.curret_point) + "" + basicFormEntity.getPointCurrent());
                                    esc.b();
                                }
                            }

                        } else {
                            if (showMember) {
                                esc.b(context.getString(R.string.member) + "");
                                esc.b();
                            }
                        }
                    } else {
                        if (showMember) {
                            esc.b(context.getString(R.string.provider) + "" + (TextUtils.isEmpty(customerName) ? "" : customerName));
                            esc.b();
                        }
                    }
                }
            }
        }
        //商品信息
        double originalTotal = 0;
        List<ProductInfoListBean> prodData = (List<ProductInfoListBean>) map.get("prodData");
        int productCount = 0;
        if (prodData != null) {
            for (ProductInfoListBean prod : prodData) {
                if (!TextUtils.isEmpty(prod.getProductId())) {
                    productCount++;
                }
                List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                for (ProductInfoListBean.ToPendSkuAttrsBean r5 : skuAttrs) {
                    originalTotal += MoneyUtils.multiply(Double.parseDouble(r5.getPrice()), Double.parseDouble(r5.getCount()));
                }
            }
        }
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
        if (productCount > 0) {
            String shouldPrice = "0";
            if (!TextUtils.isEmpty(basicFormEntity.getActualPrice())) {
                shouldPrice = basicFormEntity.getActualPrice();
            }

            printTotals(prodData, esc, onlySale, onlyReturn, shouldPrice, stockDailogShowFlag);

        }

        if (map.containsKey("discountRate") && onlySale) {
            int discountRate = (int) map.get("discountRate");
            double zKDiscount = MoneyUtils.divide(discountRate, 100.0);
            long privilegePrice = 0;
            if (map.containsKey("deductPrice")) {
                privilegePrice = (long) map.get("deductPrice");
            }

            if (showSourcePrice && originalTotal > 0) {
                esc.b(context.getString(R.string.ticket_lable_shoe_source_prices) + ":" + StringUtil.formatAmountFen2Yuan("" + originalTotal) + "");
                esc.b();
            }
            if (showWholeDiscount && zKDiscount > 0) {
                esc.b(context.getString(R.string.whole_discount) + ":" + zKDiscount + "%");
                esc.b();
            }
            if (privilegePrice > 0 && showDiscountMoney) {
                esc.b(context.getString(R.string.dicount_money) + ":" + StringUtil.formatAmountFen2Yuan("" + Math.abs(privilegePrice)) + unitSuffix);
                esc.b();
            }
            long cardPrice = 0;
            if (map.containsKey("cardVoucherPrice")) {
                cardPrice = (long) map.get("cardVoucherPrice");
            }

            if (cardPrice > 0 && showCouponPrice) {
                esc.b(context.getString(R.string.coupon_mobey) + ":" + StringUtil.formatAmountFen2Yuan("" + Math.abs(cardPrice)) + unitSuffix);
                esc.b();
            }
        }

        //应收/应退 // 实收/实退
        if (basicFormEntity != null) {
            String actualPrice = basicFormEntity.getActualPrice();
            String shouldPrice = basicFormEntity.getShouldPrice();
            String balancePrice = basicFormEntity.getBalancePrice();

            if (!TextUtils.isEmpty(shouldPrice)) {
                esc.b((byte) 0x01);
                if (onlySale) {
                    esc.b(context.getString(onlyReturn ? R.string.should_return : R.string.shuold_shou) + ":" + StringUtil.formatAmountFen2Yuan(shouldPrice) + unitSuffix);

                } else {
                    esc.b(context.getString(R.string.should_fu) + (stockDailogShowFlag == 0 ?
                            ":" + StringUtil.formatAmountFen2Yuan(shouldPrice) : ":***") + unitSuffix);
                }
                esc.b();
            }
            if (!TextUtils.isEmpty(actualPrice)) {
                if (onlySale) {
                    esc.b(context.getString(onlyReturn ? R.string.shi_return : R.string.shi_get) + ":" + StringUtil.formatAmountFen2Yuan(actualPrice) + unitSuffix);
                } else {
                    if (!TextUtils.isEmpty(shouldPrice)) {
                        esc.b(context.getString(R.string.shi_pay) + (stockDailogShowFlag == 0 ?
                                ":" + StringUtil.formatAmountFen2Yuan(shouldPrice) : ":***") + unitSuffix);
                    }

                }
                esc.b();
            }
            if (!TextUtils.isEmpty(balancePrice)) {
                if (Long.parseLong(balancePrice) > 0) {
                    esc.b("" + StringUtil.formatAmountFen2Yuan(balancePrice) + unitSuffix);
                    esc.b();
                }
            }
        }


        if (map.containsKey("payForms")) {
            List<PayAddFormEntity> payForms = (List<PayAddFormEntity>) map.get("payForms");
            if (payForms != null && payForms.size() > 0) {
                String text = "";
                for (PayAddFormEntity r5 : payForms) {
                    String payType = r5.getPayType();
                    String cost = stockDailogShowFlag != 0 && !onlySale ? "***"
                            : StringUtil.formatAmountFen2Yuan(r5.getPayPrice());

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
                if (!TextUtils.isEmpty(basicFormEntity.getCustomerName())) {
                    if (onlySale && !onlyReturn) {
                        if (showResideAmount) {
                            esc.b(context.getString(R.string.can_use_yue) + ":" + StringUtil.formatAmountFen2Yuan("" + basicFormEntity.getResideAmount()) + unitSuffix);
                            esc.b();
                        }
                    }
                }

                if (!TextUtils.isEmpty(text)) {
                    if (text.startsWith(",")) {
                        text = text.substring(1, text.length());
                    }
                    if (showPayForms) {
                        esc.b("(" + text + ")");
                        esc.b();
                    }
                }
            }
        }

        printSeparator(esc);
        String remark = (String) map.get("remark");
        if (!TextUtils.isEmpty(remark)) {
            esc.b(context.getString(R.string.remark) + "" + remark);
            esc.b();
        }

        if (basicFormEntity != null) {
            String remarkBasicform = basicFormEntity.getRemark();
            if (!TextUtils.isEmpty(remarkBasicform)) {
                esc.b(context.getString(R.string.remark) + "" + remarkBasicform);
                esc.b();
            }
        }


        String staffName = (String) map.get("staffName");
        if (!TextUtils.isEmpty(staffName)) {
            if (showStaffName) {
                esc.b(context.getString(R.string.marker) + "" + staffName);
                esc.b();
            }
        }

        String createTime = (String) map.get("createTime");
        if (!TextUtils.isEmpty(createTime)) {
            if (showCreateTime) {
                esc.b("" + createTime);
                esc.b();
            }

        }

        String storeMobile = SharedPreferencesUtil.getString(context, "store_mobile");
        if (!TextUtils.isEmpty(storeMobile)) {
            if (showStoreMobile) {
                esc.b(context.getString(R.string.connect_mobile) + "" + storeMobile);
                esc.b();
            }

        }
        String storeAddress = SharedPreferencesUtil.getString(context, "store_address");
        if (!TextUtils.isEmpty(storeAddress)) {
            if (showStoreAddress) {
                if (paperWidth == 58) {
                    String st = context.getString(R.string.connect_address) + "" + storeAddress;
                    int ww1 = st.length();
                    int line = ww1 % 16 == 0 ? ww1 / 16 : ww1 / 16 + 1;
                    if (line != 1) {
                        for (int i = 0; i < line; i++) {
                            if (i == line - 1) {
                                String val = st.substring(i * 16, ww1);
                                esc.b(val);
                                esc.b();
                            } else {
                                String val = st.substring(i * 16, (i + 1) * 16);
                                esc.b(val);
                                esc.b();
                            }
                        }
                    } else {
                        esc.b(st);
                        esc.b();
                    }
                } else {
                    String st = context.getString(R.string.connect_address) + "" + storeAddress;
                    esc.b(st);
                    esc.b();
                }

            }
        }

        if (showNotice) {
            if (paperWidth == 58) {
                String st = warnDesc;
                int ww1 = st.length();
                int line = ww1 % 16 == 0 ? ww1 / 16 : ww1 / 16 + 1;
                if (line != 1) {
                    for (int i = 0; i < line; i++) {
                        if (i == line - 1) {
                            String val = st.substring(i * 16, ww1);
                            esc.b(val);
                            esc.b();
                        } else {
                            String val = st.substring(i * 16, (i + 1) * 16);
                            esc.b(val);
                            esc.b();
                        }
                    }
                } else {
                    esc.b(st);
                    esc.b();
                }
            } else {
                esc.b(warnDesc);
                esc.b();
            }

        }


        if (showQrCode && !TextUtils.isEmpty(wxQrCode)) {
            esc.a(EscCommand.JUSTIFICATION.CENTER);
            if (!TextUtils.isEmpty(wxQrCode)) {
                esc.b();
                esc.c((byte) 7);
                esc.a(wxQrCode);
                esc.c();
                esc.b();
                esc.b("" + context.getString(R.string.shop_scan_code));
            }
        }

        if (showFooter) {
            esc.b();
            esc.b();
            if (paperWidth == 58) {
                esc.a(EscCommand.JUSTIFICATION.LEFT);
                esc.a((short) (centerPaddingSmall("样例商贸")));
                esc.b("样例商贸");
                esc.b();
                esc.a((short) (centerPaddingSmall("")));
                esc.b("");
                esc.b();
                esc.a((short) (centerPaddingLarge("全国客服热线电话:000-00000000")));
            } else {
                esc.a(EscCommand.JUSTIFICATION.CENTER);
                esc.b("样例商贸");
                esc.b();
                esc.b("");
                esc.b();
            }
            esc.b("全国客服热线电话:000-00000000");
        }
        esc.b();
        esc.b();
        esc.b();
        esc.b();

        String manufacturerNames = SharedPreferencesUtil.getString(context, "manufacturerNames");
        if (manufacturerNames != null && manufacturerNames != "" && manufacturerNames.equals("")) {
            esc.b();
            esc.b();
        }
        esc.a((byte) 0x0A);
        esc.a(new byte[]{});

        Vector<Byte> command1 = esc.d();
        int printCount = Integer.parseInt(salePrintCount);
        if (!onlySale) printCount = 1;
        if (printCount > 0) {
            for (int i = 0; i < printCount; i++) {
                Vector<Byte> commandDeepCopy = SerializeUtils.deepCopy(command1);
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

        return printCount > 0;
    }

    public static boolean printDispatchTicket(androidx.fragment.app.k mContext, int stockDailogShowFlag, Map<String, Object> map) throws UnsupportedEncodingException {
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

        if (mContext == null){
            LogUtils.logD("BaseApplication","");
            return false;
        }
        String shopType = "0";
        try {
            MainViewModel mainViewModel = androidx.lifecycle.G.a(mContext).a(MainViewModel.class);
            SettingEntity settingEntity = (SettingEntity) ((androidx.lifecycle.s) mainViewModel.getSetting()).a();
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
        long dispatchTotalPrice = (long) map.get("dispatchTotalPrice");
        int dispatchCount = (int) map.get("dispatchCount");
        String remark = !TextUtils.isEmpty((String) map.get("remark")) ?
                (String) map.get("remark") : "";
        String createName = !TextUtils.isEmpty((String) map.get("createEmpName")) ?
                (String) map.get("createEmpName") : "";

        EscCommand esc = new EscCommand();
        esc.a();
        esc.a(EscCommand.FONT.FONTA);
        esc.b((byte) 0x01);
        esc.b((short) (paperWidth * 8));
        esc.a(EscCommand.JUSTIFICATION.CENTER);
        esc.a(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
        esc.b((dispatchType == 1 ? mContext.getString(R.string.transfer_order) + "\n" :
                (dispatchType == 2 ? mContext.getString(R.string.patch_order) + "\n" :
                        mContext.getString(R.string.dispatch) + "\n")));
        esc.b();
        esc.a(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
        esc.a(EscCommand.JUSTIFICATION.LEFT);
        esc.b(mContext.getString(R.string.order_number) + "" + dispatchOrderNo);
        esc.b();
        if (dispatchType == 2) {
            esc.b("" + storeName);
            esc.b();
            esc.b("" + empGuideName);
            esc.b();
            esc.b("" + dispatchTime);
            esc.b();

            printSeparator(esc);

            esc.b("" + targetStoreName);
            esc.b();
            if (tradeStatus == 2) {
                esc.b("" + targetEmpName);
                esc.b();
            } else {
                esc.b("" + targetEmpName);
                esc.b();
            }
        } else {
            esc.b("" + storeName);
            esc.b();
            esc.b("" + empGuideName);
            esc.b();
            esc.b("" + dispatchTime);
            esc.b();
            printSeparator(esc);

            esc.b("" + targetStoreName);
            esc.b();
            if (tradeStatus == 2) {
                esc.b("" + targetEmpName);
                esc.b();
            } else {
                esc.b("" + targetEmpName);
                esc.b();
            }
        }
        esc.b("" + receiveTime);
        esc.b();
        printSeparator(esc);


        //打印商品信息
        if (detailForms != null && detailForms.size() > 0) {
            if (shopType.equals("0") || shopType.equals("1")) {
                printDispatchDetails(mContext, stockDailogShowFlag, detailForms, esc);
            }
        }

        printSeparator(esc);

        //合计
        esc.b("" + (stockDailogShowFlag == 0 ?
                dispatchCount +
                        "" +
                        StringUtil.formatAmountFen2Yuan("" + dispatchTotalPrice) + unitSuffix :
                dispatchCount + ""));
        esc.b();

        esc.b();

        printSeparator(esc);

        if (paperWidth == 58) {
            esc.a(EscCommand.JUSTIFICATION.LEFT);
            esc.a((short) (centerPaddingSmall("样例商贸")));
            esc.b("样例商贸");
            esc.b();
            esc.a((short) (centerPaddingSmall("")));
            esc.b("");
            esc.b();
            esc.a((short) (centerPaddingLarge("全国客服热线电话:000-00000000")));
        } else {
            esc.a(EscCommand.JUSTIFICATION.CENTER);
            esc.b("样例商贸");
            esc.b();
            esc.b("");
            esc.b();
        }
        esc.b("全国客服热线电话:000-00000000");

        esc.b();
        esc.b();
        esc.b();
        esc.b();
        esc.a((byte) 0x0A);
        esc.a(new byte[]{});

        Vector<Byte> command = SerializeUtils.deepCopy(esc.d());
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

    public static boolean printSaleSummary(androidx.fragment.app.k mContext, SaleDataBean bean) throws UnsupportedEncodingException {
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
            MainViewModel mainViewModel = androidx.lifecycle.G.a(mContext).a(MainViewModel.class);
            SettingEntity settingEntity = (SettingEntity) ((androidx.lifecycle.s) mainViewModel.getSetting()).a();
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

        if (bean == null) return false;

        digitWidth = paperWidth == 80 ? 12 : 9;

        EscCommand esc = new EscCommand();
        esc.a();
        esc.a(EscCommand.FONT.FONTA);
        esc.b((byte) 0x01);
        esc.b(((short) (paperWidth * 8)));
        esc.a(EscCommand.JUSTIFICATION.CENTER);
        esc.a(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
        esc.b(bean.getStoreName() + "\n");
        esc.b();
        esc.a(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
        esc.a(EscCommand.JUSTIFICATION.LEFT);
        esc.a((short) (paperWidth == 80 ? rightPadding("") : rightPaddingFixed("")));
        esc.b("");
        esc.b();
        esc.b("" + bean.getStartTime() + "~" + bean.getEndTime().substring(11));
        esc.b();
        esc.b("" + bean.getEndTime());
        esc.b();
        esc.b("" + bean.getEmpName());
        esc.b();

        printSeparator(esc);

        esc.b("" + (bean.getSaleCount() + bean.getRefundCount() + bean.getRechangeCount()) + "");
        esc.b();
        esc.b("" + bean.getSaleCount() + "" + bean.getRefundCount() + "" + bean.getRechangeCount() + "");
        esc.b();
        List<SaleDataBean.EmpOrdersBean> empOrders = bean.getEmpOrders();
        if (empOrders != null && empOrders.size() > 0) {
            for (SaleDataBean.EmpOrdersBean empOrder : empOrders) {
                long allCount = (empOrder.getSaleCount() + empOrder.getRefundCount() + empOrder.getRechangeCount());
                esc.b(empOrder.getEmpName() + "" + allCount + "");
                esc.b();
            }
        }

        printSeparator(esc);
        esc.b("" + StringUtil.formatAmountFen2Yuan("" + bean.getSaleAmount()));
        esc.b();
        esc.b("" + StringUtil.formatAmountFen2Yuan("" + bean.getSaleSmAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getSaleXjAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getSaleSkAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getSaleWxAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getSaleZfbAmount()) + "" +
                StringUtil.formatAmountFen2Yuan("" + bean.getSaleYeAmount()) + ")");
        esc.b();

        printSeparator(esc);
        List<SaleDataBean.EmpSalesOrdersBean> empSalesOrders = bean.getEmpSalesOrders();

        if (empSalesOrders != null && empSalesOrders.size() > 0) {
            for (SaleDataBean.EmpSalesOrdersBean empSalesOrder : empSalesOrders) {
                esc.b(empSalesOrder.getEmpName() + ""
                        + StringUtil.formatAmountFen2Yuan("" + empSalesOrder.getSaleAmount()));
                esc.b();
                if (empSalesOrder.getSaleSmAmount() > 0) {
                    esc.b("");
                    String saleSmAmount = StringUtil.formatAmountFen2Yuan("" + empSalesOrder.getSaleSmAmount());
                    esc.a((short) rightPaddingNarrow(saleSmAmount));
                    esc.b(saleSmAmount);
                    esc.b();
                }
                if (empSalesOrder.getSaleXjAmount() > 0) {
                    esc.b("");
                    String saleXjAmount = StringUtil.formatAmountFen2Yuan("" + empSalesOrder.getSaleXjAmount());
                    esc.a((short) rightPaddingNarrow(saleXjAmount));
                    esc.b(saleXjAmount);
                    esc.b();
                }
                if (empSalesOrder.getSaleSkAmount() > 0) {
                    esc.b("");
                    String saleskAmount = StringUtil.formatAmountFen2Yuan("" + empSalesOrder.getSaleSkAmount());
                    esc.a((short) rightPaddingNarrow(saleskAmount));
                    esc.b(saleskAmount);
                    esc.b();
                }
                if (empSalesOrder.getSaleWxAmount() > 0) {
                    esc.b("");
                    String saleWxAmount = StringUtil.formatAmountFen2Yuan("" + empSalesOrder.getSaleWxAmount());
                    esc.a((short) rightPaddingNarrow(saleWxAmount));
                    esc.b(saleWxAmount);
                    esc.b();
                }
                if (empSalesOrder.getSaleZfbAmount() > 0) {
                    esc.b("");
                    String saleZfbAmount = StringUtil.formatAmountFen2Yuan("" + empSalesOrder.getSaleZfbAmount());
                    esc.a((short) rightPaddingNarrow(saleZfbAmount));
                    esc.b(saleZfbAmount);
                    esc.b();
                }
                if (empSalesOrder.getSaleYeAmount() > 0) {
                    esc.b("");
                    String saleYeAmount = StringUtil.formatAmountFen2Yuan("" + empSalesOrder.getSaleYeAmount());
                    esc.a((short) rightPaddingNarrow(saleYeAmount));
                    esc.b(saleYeAmount);
                    esc.b();
                }
            }
            printSeparator(esc);
        }

        esc.b("" + StringUtil.formatAmountFen2Yuan("" + bean.getRefundAmount()));
        esc.b();
        esc.b("" + StringUtil.formatAmountFen2Yuan("" + bean.getRefundXjAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getRefundSkAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getRefundWxAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getRefundZfbAmount()) + "" +
                StringUtil.formatAmountFen2Yuan("" + bean.getRefundYeAmount()) + ")");
        esc.b();

        printSeparator(esc);
        List<SaleDataBean.EmpReturnOrdersBean> empReturnOrders = bean.getEmpReturnOrders();

        if (empReturnOrders != null && empReturnOrders.size() > 0) {
            for (SaleDataBean.EmpReturnOrdersBean empReturnOrder : empReturnOrders) {
                esc.b(empReturnOrder.getEmpName() + ""
                        + StringUtil.formatAmountFen2Yuan("" + empReturnOrder.getRefundAmount()));
                esc.b();
                if (empReturnOrder.getRefundXjAmount() > 0) {
                    esc.b("");
                    String saleSmAmount = StringUtil.formatAmountFen2Yuan("" + empReturnOrder.getRefundXjAmount());
                    esc.a((short) rightPaddingNarrow(saleSmAmount));
                    esc.b(saleSmAmount);
                    esc.b();
                }
                if (empReturnOrder.getRefundSkAmount() > 0) {
                    esc.b("");
                    String saleXjAmount = StringUtil.formatAmountFen2Yuan("" + empReturnOrder.getRefundSkAmount());
                    esc.a((short) rightPaddingNarrow(saleXjAmount));
                    esc.b(saleXjAmount);
                    esc.b();
                }
                if (empReturnOrder.getRefundWxAmount() > 0) {
                    esc.b("");
                    String saleXjAmount = StringUtil.formatAmountFen2Yuan("" + empReturnOrder.getRefundWxAmount());
                    esc.a((short) rightPaddingNarrow(saleXjAmount));
                    esc.b(saleXjAmount);
                    esc.b();
                }
                if (empReturnOrder.getRefundZfbAmount() > 0) {
                    esc.b("");
                    String saleXjAmount = StringUtil.formatAmountFen2Yuan("" + empReturnOrder.getRefundZfbAmount());
                    esc.a((short) rightPaddingNarrow(saleXjAmount));
                    esc.b(saleXjAmount);
                    esc.b();
                }
                if (empReturnOrder.getRefundYeAmount() > 0) {
                    esc.b("");
                    String saleXjAmount = StringUtil.formatAmountFen2Yuan("" + empReturnOrder.getRefundYeAmount());
                    esc.a((short) rightPaddingNarrow(saleXjAmount));
                    esc.b(saleXjAmount);
                    esc.b();
                }
            }
            printSeparator(esc);
        }

        esc.b("" + StringUtil.formatAmountFen2Yuan("" + bean.getRechangeAmount()));
        esc.b();
        esc.b("" + StringUtil.formatAmountFen2Yuan("" + bean.getRechangeSmAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getRechangeXjAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getRechangeSkAmount()) + ""
                + StringUtil.formatAmountFen2Yuan("" + bean.getRechangeWxAmount()) + "" +
                StringUtil.formatAmountFen2Yuan("" + bean.getRechangeZfbAmount()) + ")");
        esc.b();

        printSeparator(esc);
        List<SaleDataBean.EmpRechangeOrdersBean> empRechangeOrders = bean.getEmpRechangeOrders();

        if (empRechangeOrders != null && empRechangeOrders.size() > 0) {
            for (SaleDataBean.EmpRechangeOrdersBean empRechangeOrder : empRechangeOrders) {
                esc.b(empRechangeOrder.getEmpName() + ""
                        + StringUtil.formatAmountFen2Yuan("" + empRechangeOrder.getRechangeAmount()));
                esc.b();
                if (empRechangeOrder.getRechangeSmAmount() > 0) {
                    esc.b("");
                    String saleSmAmount = StringUtil.formatAmountFen2Yuan("" + empRechangeOrder.getRechangeSmAmount());
                    esc.a((short) rightPaddingNarrow(saleSmAmount));
                    esc.b(saleSmAmount);
                    esc.b();
                }
                if (empRechangeOrder.getRechangeXjAmount() > 0) {
                    esc.b("");
                    String saleXjAmount = StringUtil.formatAmountFen2Yuan("" + empRechangeOrder.getRechangeXjAmount());
                    esc.a((short) rightPaddingNarrow(saleXjAmount));
                    esc.b(saleXjAmount);
                    esc.b();
                }
                if (empRechangeOrder.getRechangeSkAmount() > 0) {
                    esc.b("");
                    String saleXjAmount = StringUtil.formatAmountFen2Yuan("" + empRechangeOrder.getRechangeSkAmount());
                    esc.a((short) rightPaddingNarrow(saleXjAmount));
                    esc.b(saleXjAmount);
                    esc.b();
                }
                if (empRechangeOrder.getRechangeWxAmount() > 0) {
                    esc.b("");
                    String saleXjAmount = StringUtil.formatAmountFen2Yuan("" + empRechangeOrder.getRechangeWxAmount());
                    esc.a((short) rightPaddingNarrow(saleXjAmount));
                    esc.b(saleXjAmount);
                    esc.b();
                }
                if (empRechangeOrder.getRechangeZfbAmount() > 0) {
                    esc.b("");
                    String saleXjAmount = StringUtil.formatAmountFen2Yuan("" + empRechangeOrder.getRechangeZfbAmount());
                    esc.a((short) rightPaddingNarrow(saleXjAmount));
                    esc.b(saleXjAmount);
                    esc.b();
                }
            }
            printSeparator(esc);
        }

        //备用金
        esc.b("");
        String bby = StringUtil.formatAmountFen2Yuan("" + bean.getReserveBeforeAmount());
        esc.a((short) rightPaddingNarrow(bby));
        esc.b(bby);
        esc.b();

        esc.b("");
        String dishui = StringUtil.formatAmountFen2Yuan("" + bean.getBoxAmount());
        esc.a((short) rightPaddingNarrow(dishui));
        esc.b(dishui);
        esc.b();

        esc.b("");
        String sj = StringUtil.formatAmountFen2Yuan("" + bean.getSubmitAmount());
        esc.a((short) rightPaddingNarrow(sj));
        esc.b(sj);
        esc.b();

        esc.b("钱箱备用金：");
        String qxa = StringUtil.formatAmountFen2Yuan("" + bean.getReserveAmount());
        esc.a((short) rightPaddingNarrow(qxa));
        esc.b(qxa);
        esc.b();

        esc.b();

        if (paperWidth == 58) {
            esc.a(EscCommand.JUSTIFICATION.LEFT);
            esc.a((short) (centerPaddingSmall("样例商贸")));
            esc.b("样例商贸");
            esc.b();
            esc.a((short) (centerPaddingSmall("")));
            esc.b("");
            esc.b();
            esc.a((short) (centerPaddingLarge("全国客服热线电话:000-00000000")));
        } else {
            esc.a(EscCommand.JUSTIFICATION.CENTER);
            esc.b("样例商贸");
            esc.b();
            esc.b("");
            esc.b();
        }
        esc.b("全国客服热线电话:000-00000000");

        esc.b();
        esc.b();
        esc.b();
        esc.b();
        esc.a((byte) 0x0A);
        esc.a(new byte[]{});

        Vector<Byte> command = SerializeUtils.deepCopy(esc.d());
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

    private static void printProductListCompact(Context context, List<ProductInfoListBean> prodData, EscCommand esc) throws UnsupportedEncodingException {
        //打印商品
        if (paperWidth == 80) {
            esc.b(context.getString(R.string.product));
            esc.a((short) paddingFor(9,""));
            esc.b(context.getString(R.string.count));
            esc.a((short) paddingFor(14,""));
            esc.b(context.getString(R.string.single_price));
            esc.a((short) paddingFor(20,""));
            esc.b(context.getString(R.string.jin_e));
            esc.b();
            if (prodData != null && prodData.size() > 0) {
                for (ProductInfoListBean prod : prodData) {
                    if (!TextUtils.isEmpty(prod.getProductId())) {
                        List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                        for (int i = 0; i < skuAttrs.size(); i++) {
                            if (i == 0) {
                                String productCode = prod.getProductCode();
                                String productName = prod.getProductName();
                                printSeparator(esc);
                                esc.b(productCode + "," + productName);
                                esc.b();
                            }

                            ProductInfoListBean.ToPendSkuAttrsBean r5 = skuAttrs.get(i);
                            String colorName = r5.getColourName();
                            String sizeName = r5.getSizeName();
                            if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                                esc.b(truncateBytes(colorName, 6) + "/" + truncateBytes(sizeName, 6));
                            }
                            String countNum = r5.getCount();
                            if (!TextUtils.isEmpty(countNum)) {
                                String replenishType = r5.getReplenishType();
                                if (!TextUtils.isEmpty(replenishType) && replenishType.equals("1")) {
                                    esc.a((short) paddingFor(9,""));
                                    esc.b(truncateBytes(countNum + "+", 6));
                                } else {
                                    esc.a((short) paddingFor(9,""));
                                    esc.b(truncateBytes(countNum, 6));
                                }
                            }
                            String price = r5.getPrice();
                            double rates = r5.getDiscountRate();
                            if (!TextUtils.isEmpty(price)) {
                                esc.a((short) paddingFor(14,""));
                                esc.b(StringUtil.formatAmountFen2Yuan("" + price));
                            }
                            esc.a((short) paddingFor(20,""));
                            esc.b(truncateBytes(StringUtil.formatAmountFen2Yuan("" + r5.getDiscountPrice()), 8));
                            esc.b();
                        }
                    }
                }
            }
        } else {
            esc.b(context.getString(R.string.product));
            esc.a((short) paddingFor(6,""));
            esc.b(context.getString(R.string.count));
            esc.a((short) paddingFor(10,""));
            esc.b(context.getString(R.string.single_price));
            esc.a((short) paddingFor(14,""));
            esc.b(context.getString(R.string.jin_e));
            esc.b();
            if (prodData != null && prodData.size() > 0) {
                for (ProductInfoListBean prod : prodData) {
                    if (!TextUtils.isEmpty(prod.getProductId())) {
                        List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = prod.getToPendSkuAttrs();
                        for (int i = 0; i < skuAttrs.size(); i++) {
                            if (i == 0) {
                                String productCode = prod.getProductCode();
                                String productName = prod.getProductName();
                                printSeparator(esc);
                                esc.b(productCode + "," + productName);
                                esc.b();
                            }

                            ProductInfoListBean.ToPendSkuAttrsBean r5 = skuAttrs.get(i);
                            String colorName = r5.getColourName();
                            String sizeName = r5.getSizeName();
                            if (!TextUtils.isEmpty(colorName) && !TextUtils.isEmpty(sizeName)) {
                                esc.b(truncateBytes(colorName, 4) + "/" + truncateBytes(sizeName, 4));
                            }
                            String countNum = r5.getCount();
                            esc.a(EscCommand.FONT.FONTB);
                            if (!TextUtils.isEmpty(countNum)) {
                                String replenishType = r5.getReplenishType();
                                if (!TextUtils.isEmpty(replenishType) && replenishType.equals("1")) {

                                    esc.a((short) paddingFor(7,""));
                                    esc.b(truncateBytes(countNum + "+", 5));

                                } else {
                                    esc.a((short) paddingFor(7,""));
                                    esc.b(truncateBytes(countNum, 5));

                                }
                            }
                            String price = r5.getPrice();
                            double rates = r5.getDiscountRate();

                            if (!TextUtils.isEmpty(price)) {
                                esc.a((short) paddingFor(10,""));
                                esc.b(truncateBytes(StringUtil.formatAmountFen2Yuan("" + price), 7));
                            }

                            esc.a((short) paddingFor(14,""));
                            esc.b(truncateBytes(StringUtil.formatAmountFen2Yuan("" + r5.getDiscountPrice()), 8));
                            esc.b();
                            esc.a(EscCommand.FONT.FONTA);
                        }
                    }
                }
            }
        }
    }

    public static void showMessage(String msg) {
        showToast(msg);
    }

    private static int centerPaddingSmall(String s) {
        int digitCount = s.length() - countChars(s);
        return (paperWidth * unitWidth - countChars(s) * fontWidth
                - digitCount * digitWidth - fontWidth * 3) / 2;
    }

    private static int centerPaddingLarge(String s) {
        int digitCount = s.length() - countChars(s);
        return (paperWidth * unitWidth - countChars(s) * fontWidth
                - digitCount * digitWidth - fontWidth * 5) / 2;
    }

    private static int rightPadding(String s) {
        int digitCount = s.length() - countChars(s);
        return paperWidth * unitWidth - countChars(s) * fontWidth
                - digitCount * digitWidth - fontWidth * 3;
    }

    private static int rightPaddingFixed(String s) {
        int digitCount = s.length() - countChars(s);
        return paperWidth * unitWidth - countChars(s) * 30
                - digitCount * digitWidth - fontWidth * 3;
    }

    private static int rightPaddingNarrow(String s) {
        return paperWidth * unitWidth - s.length() * digitWidth - fontWidth * 5;
    }
    private static void showToast(final String msg) {
        try {
            ToastCompat toast = ToastCompat.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);

            toast.setBadTokenListener(t -> {
                LogUtils.logD("ToastCompat","");
            });

            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
