/*
 * Turns checked SKU records into TSC label commands and sends them to a connected USB or Bluetooth
 * label printer, building one LabelCommand per record. printLabels, or printLabelsByLayout with a
 * field list supplied by the caller, first queries the printer status. If the status is abnormal
 * it posts the code to a main-thread handler and stops. Otherwise it reads the store name and
 * printer settings from MainViewModel to choose the label size, the currency sign and the
 * comma-separated field codes, then calls one of five size-specific layout methods. Each layout
 * walks the field codes in order, skips codes that contain '-', and places text or barcodes at y
 * positions computed from shared static row and column state.
 */
package com.quarotro.wholesale.page.print;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.bean.StoreDetialEntity;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.valnono.haide.lib_common.util.CodeUtils;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.util.log.LogUtils;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import me.drakeet.support.toast.ToastCompat;

/**
 * Every member is static, so layout fields, the row cursor, the currency sign and the context are
 * shared by all callers and keep their values between print runs. A layout method reads whatever
 * printLabels or printLabelsByLayout last stored in them.
 */
public class LabelPrinter
{
    // ========== 布局参数（由设置页动态决定） ==========
    private static int lineSpacing = 24;        // 行高，也用作中文字符宽度
    /**
     * Used for several things at once: the x of most text (charSize * colScale), the fallback x
     * when centering gives a non-positive value, the width of a narrow character in calcCenterX,
     * and part of the row pitch in the y formulas, where it adds charSize * (rowIndex - 1).
     */
    private static int charSize = 12;           // 字符尺寸，也用作左边距与英文字符宽度
    /**
     * Not fixed per label size. printLabels and printLabelsByLayout set it to 0 or 12 according to
     * the layout value. printLayout40x30 and printLayout40x60 then overwrite it with 6 in narrow
     * mode or 12 otherwise, so its value depends on which method ran last.
     */
    private static int topOffset = 12;               // 顶部偏移
    /**
     * Stays at 6 because no code shown changes it. The 40x30 layout adds it to text and barcode y,
     * the 60x40 layout adds it to barcode y, and the 40x30 store name line uses it as its base y.
     */
    private static int gap = 6;              // 间隙
    /**
     * Label size in millimetres, passed straight to addSize. The pair also selects the layout
     * method: only the five combinations 40x30, 40x60, 40x80, 30x20 and 60x40 lead to a print.
     * calcCenterX multiplies labelWidth by 8 to get the label width in dots.
     */
    private static int labelWidth = 40;        // 标签宽度(mm)
    private static int labelHeight = 60;       // 标签高度(mm)

    // ========== 紧凑模式与货币符号 ==========
    private static boolean narrowLayout = false; // 是否使用紧凑模式
    /**
     * Set only when the printer settings carry an hk_symbol entry: "0" gives the yuan sign and any
     * other value gives "HK$". When the entry is absent, the sign from the previous run is kept.
     * It is prefixed to the three price fields in buildFieldText.
     */
    private static String yenSign = "￥";        // 货币符号

    /**
     * Assigned by printLabels and printLabelsByLayout before any layout method runs. The layout
     * methods read it for the IS_GP_PRINT preference and for string resources, and buildFieldText
     * reads it for field labels, so calling a layout method directly needs this field set first.
     */
    private static Context context;

    // ========== 行列状态与消息处理 ==========
    static int rowIndex = 1;   // 当前行索引
    /**
     * Multiplies charSize to give the left margin of text and short barcodes. Each layout resets
     * it per record: 1 gives x = 12 in the 40x30, 40x60 and 40x80 layouts, 4 gives x = 48 in the
     * 60x40 layout, and 0 gives x = 0 in the 30x20 layout.
     */
    static int colScale = 1;   // 左边距倍数
    /**
     * A Handler bound to the main looper. The status checks in printLabels and printLabelsByLayout
     * post a Message with what = 1 and arg1 = the status code to it, so the reaction to a printer
     * fault runs on the UI thread even when printing is started elsewhere.
     */
    static Handler messageHandler = new PrintHandler(Looper.getMainLooper());

    // ========== 宽度计算工具方法 ==========

    /**
     * 统计文本中的全角/中文字符数
     */
    public static int countWideChars(String text)
    {
        // Works one character at a time by taking a one-character substring and matching it
        // against a regex range. The count is used by calcCenterX, which treats matching
        // characters as lineSpacing dots wide and all other characters as charSize dots wide.
        int count = 0;
        for (int i = 0; i < text.length(); i++)
        {
            String ch = text.substring(i, i + 1);
            // The range runs from the Greek capital Alpha to the fullwidth yen sign. CJK
            // ideographs and fullwidth punctuation fall inside it, while ASCII letters and digits
            // fall below it, so "AB中文" yields 2.
            if (ch.matches("[Α-￥]"))
            {
                count++;
            }
        }
        return count;
    }

    /**
     * 统计文本中英文字母及 * - / 符号的个数（用于判断条码是否按长条码处理）
     */
    public static int countNarrowChars(String text)
    {
        // Each ASCII letter adds 1, and each '*', '-' or '/' adds 1. Digits and every other
        // character add nothing. For example "AB-12/3" gives 4 (A, B, '-', '/'). Only
        // isLongBarcode uses the result.
        int count = 0;
        for (int i = 0; i < text.length(); i++)
        {
            char ch = text.charAt(i);
            if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z'))
            {
                count++;
            }
            if (ch == '*' || ch == '-' || ch == '/')
            {
                count += 1;
            }
        }
        return count;
    }

    /**
     * 计算文本达到给定宽度时的截断长度，总宽度不足时返回0
     * ASCII字符算0.5宽度，其他字符算1宽度
     */
    public static int findFitLength(String content, int maxCharCount)
    {
        // Walks the characters and adds 0.5 for each char below 128 and 1.0 for any other char,
        // stopping as soon as the running width reaches maxCharCount. If the total of the whole
        // string is still below the limit, fitLength stays 0, which callers read as "fits on one
        // line".
        int fitLength = 0;
        if (content != null && content.length() != 0)
        {
            StringBuilder sb = new StringBuilder();
            char[] chars = content.toCharArray();
            double currentWidth = 0;
            for (char c : chars)
            {
                sb.append(c);
                // The cast compares the UTF-16 code unit, so a surrogate pair counts as two units
                // of width 1.0 each.
                currentWidth += (int) c < 128 ? 0.5d : 1.0d;
                if (currentWidth >= (double) maxCharCount) break;
            }
            // An exact hit keeps every appended char, and an overshoot drops the last one. With a
            // limit of 2, "abcd" gives 0.5 four times to reach exactly 2.0, so the result is 4.
            // "a中中" gives 0.5, 1.5, then 2.5, which overshoots, so the result is 3 - 1 = 2. "abc"
            // reaches only 1.5, so the result is 0.
            if (currentWidth == (double) maxCharCount)
            {
                fitLength = sb.toString().length();
            }
            else if (currentWidth > (double) maxCharCount)
            {
                fitLength = sb.toString().length() - 1;
            }
            return fitLength;
        }
        return fitLength;
    }

    /**
     * 绘制标签文本行（带换行逻辑）
     * 超出宽度时换行显示剩余部分
     */
    public static LabelCommand drawLabelLine(String text, LabelCommand labelCommand,
                                             int maxCharCount, String prefix, boolean isNarrow)
    {
        // Draws "prefix：text" at the current row and advances rowIndex. When the text is wider
        // than maxCharCount, it is split at findFitLength: the first part goes with the prefix and
        // the rest goes on the next row without the prefix. With 20 ASCII characters and a limit
        // of 9, 18 characters go on row n and the last 2 on row n+1, so rowIndex rises by 2.
        int fitCount = findFitLength(text, maxCharCount);
        if (fitCount > 0)
        {
            // Narrow rows are 32 dots apart and sit charSize + 7 above the base: row 2 is at 48 +
            // 8 - 19 = 37, row 3 at 69. Normal rows are 36 dots apart plus topOffset: with
            // topOffset 12, row 2 is at 48 + 12 + 12 = 72. The same formulas reappear in the 40x60
            // single-line fields, which keeps wrapped and unwrapped fields on one grid.
            int y = isNarrow ? lineSpacing * rowIndex + 8 * (rowIndex - 1) - charSize - 7 : lineSpacing * rowIndex + charSize * (rowIndex - 1) + topOffset;
            String displayText = text.length() < fitCount ? text : text.substring(0, fitCount);
            labelCommand.addText(charSize * colScale, y,
                    LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    prefix + "：" + displayText);
            // Incremented here and returned early when the whole text fit, so an exact fit uses
            // one row. When the text overflows, control goes on to the continuation line and then
            // to the increment at the end, which gives two rows.
            rowIndex++;
            if (text.length() <= fitCount)
            {
                return labelCommand;
            }
            // 原文超出一行，换行显示剩余部分
            y = isNarrow ? lineSpacing * rowIndex + 8 * (rowIndex - 1) - charSize - 7 : lineSpacing * rowIndex + charSize * (rowIndex - 1) + topOffset;
            labelCommand.addText(charSize * colScale, y,
                    LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    text.substring(fitCount, text.length()));
        }
        else
        {
            // 文本未超出宽度，整行输出前缀 + 内容
            int y = isNarrow ? lineSpacing * rowIndex + 8 * (rowIndex - 1) - charSize - 7 : lineSpacing * rowIndex + charSize * (rowIndex - 1) + topOffset;
            labelCommand.addText(charSize * colScale, y,
                    LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                    prefix + "：" + text);
        }
        // Reached for the continuation case and for the branch where findFitLength returned 0,
        // either because the text is narrower than the limit or because it is null or empty. In
        // every case rowIndex ends at least one row further down.
        rowIndex++;
        return labelCommand;
    }

    /**
     * 根据字段索引构建文本内容
     * @param fieldType 字段类型标识
     * @param item SKU信息实体
     * @return 构建后的文本内容，无数据时返回空字符串
     */
    private static String buildFieldText(String fieldType, BarCodeSkuEntity.RecordsBean item)
    {
        // Maps a field code to the text for one label line, adding the localized label and "：" for
        // most codes. Returns "" when the field is empty or when anything throws. A null fieldType
        // or a missing context also throws, and the catch turns it into "". Layout methods test
        // the result with TextUtils.isEmpty to decide whether a row is used.
        try
        {
            if (fieldType.equals("1")) // 款号
            {
                if (TextUtils.isEmpty(item.getProductCode())) return "";
                // Codes 1, 3, 4, 10, 13, 16 and 17 copy the value whole. Layouts that need
                // wrapping pass the raw getter value to drawLabelLine instead of this text.
                return context.getString(R.string.product_code) + "：" + item.getProductCode();
            }
            else if (fieldType.equals("2")) // 商品名称（第1段）
            {
                if (TextUtils.isEmpty(item.getProductName())) return "";
                String t = item.getProductName();
                // The name is cut to its first 9 chars by character count, not display width. In
                // the 60x40 and 30x20 layouts this is the only name text printed.
                if (t.length() > 9) t = t.substring(0, 9);
                return context.getString(R.string.name) + "：" + t;
            }
            else if (fieldType.equals("22")) // 商品名称（续行，第9个字符之后）
            {
                if (TextUtils.isEmpty(item.getProductName())) return "";
                String t = item.getProductName();
                // The continuation codes (22, 77, 88, 99, 111) return the tail after a fixed index
                // with no label. When the value is not longer than that index, they return the
                // whole value instead of "".
                return "" + (t.length() > 9 ? t.substring(9, t.length()) : t);
            }
            else if (fieldType.equals("3")) // 产品颜色
            {
                if (TextUtils.isEmpty(item.getColor())) return "";
                return context.getString(R.string.color) + "：" + item.getColor();
            }
            else if (fieldType.equals("4")) // 产品尺码
            {
                if (TextUtils.isEmpty(item.getSize())) return "";
                return context.getString(R.string.size) + "：" + item.getSize();
            }
            else if (fieldType.equals("5")) // 零售价
            {
                // The price cases have no empty check: the getter result is concatenated with ""
                // before formatting, so they produce a line whenever formatting does not throw.
                // The value is passed to formatAmountFen2Yuan, which converts it from fen to yuan.
                return context.getString(R.string.retail_price) + "：" + yenSign
                        + StringUtil.formatAmountFen2Yuan(item.getRetailPrice() + "");
            }
            else if (fieldType.equals("6")) // 折扣价
            {
                return context.getString(R.string.diccount_price) + "：" + yenSign
                        + StringUtil.formatAmountFen2Yuan(item.getDiscountPrice() + "");
            }
            else if (fieldType.equals("14")) // 特价
            {
                // Codes 6, 14 and 15 all read getDiscountPrice and differ only in the label
                // resource they prepend.
                return context.getString(R.string.special_offer) + "：" + yenSign
                        + StringUtil.formatAmountFen2Yuan(item.getDiscountPrice() + "");
            }
            else if (fieldType.equals("15")) // 会员价
            {
                return context.getString(R.string.member_price) + "：" + yenSign
                        + StringUtil.formatAmountFen2Yuan(item.getDiscountPrice() + "");
            }
            else if (fieldType.equals("77")) // 成分内容（续行，第7个字符之后）
            {
                if (TextUtils.isEmpty(item.getComponent())) return "";
                String t = item.getComponent();
                return "" + (t.length() > 7 ? t.substring(7, t.length()) : t);
            }
            else if (fieldType.equals("7")) // 成分内容
            {
                if (TextUtils.isEmpty(item.getComponent())) return "";
                String t = item.getComponent();
                // Code 7 cuts by display width: 7 units, where an ASCII char is half a unit. A
                // text narrower than 7 units gives 0 from findFitLength and is kept whole. For
                // example 20 ASCII chars keep 14, and 10 CJK chars keep 7.
                int fitLen = findFitLength(t, 7);
                if (fitLen > 0 && t.length() > fitLen) t = t.substring(0, fitLen);
                return context.getString(R.string.Ingredient_content) + "：" + t;
            }
            else if (fieldType.equals("88")) // 执行标准（续行，第12个字符之后）
            {
                if (TextUtils.isEmpty(item.getExecutionStandard())) return "";
                String t = item.getExecutionStandard();
                return "" + (t.length() > 12 ? t.substring(12, t.length()) : t);
            }
            else if (fieldType.equals("8")) // 执行标准
            {
                if (TextUtils.isEmpty(item.getExecutionStandard())) return "";
                String t = item.getExecutionStandard();
                if (t.length() > 12) t = t.substring(0, 12);
                return context.getString(R.string.prod_stand) + "：" + t;
            }
            else if (fieldType.equals("9")) // 安全类别
            {
                if (TextUtils.isEmpty(item.getSecurityCategory())) return "";
                String t = item.getSecurityCategory();
                if (t.length() > 12) t = t.substring(0, 12);
                return context.getString(R.string.safe_level) + "：" + t;
            }
            else if (fieldType.equals("99")) // 安全类别（续行，第12个字符之后）
            {
                if (TextUtils.isEmpty(item.getSecurityCategory())) return "";
                String t = item.getSecurityCategory();
                return "" + (t.length() > 12 ? t.substring(12, t.length()) : t);
            }
            else if (fieldType.equals("10")) // 品质等级
            {
                if (TextUtils.isEmpty(item.getQualityGrade())) return "";
                return context.getString(R.string.quality_level) + "：" + item.getQualityGrade();
            }
            else if (fieldType.equals("11")) // 洗衣指引
            {
                if (TextUtils.isEmpty(item.getWashingMode())) return "";
                String t = item.getWashingMode();
                if (t.length() > 8) t = t.substring(0, 8);
                return context.getString(R.string.laundry_guide) + "：" + t;
            }
            else if (fieldType.equals("111")) // 洗衣指引（续行，第7个字符之后）
            {
                if (TextUtils.isEmpty(item.getWashingMode())) return "";
                String t = item.getWashingMode();
                return "" + (t.length() > 7 ? t.substring(7, t.length()) : t);
            }
            else if (fieldType.equals("13")) // 品牌
            {
                if (TextUtils.isEmpty(item.getBrandName())) return "";
                return context.getString(R.string.brand) + "：" + item.getBrandName();
            }
            else if (fieldType.equals("16")) // 地
            {
                if (TextUtils.isEmpty(item.getGround())) return "";
                return context.getString(R.string.ground) + "：" + item.getGround();
            }
            else if (fieldType.equals("17")) // 经销商
            {
                if (TextUtils.isEmpty(item.getDealer())) return "";
                return context.getString(R.string.dealer) + "：" + item.getDealer();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Also reached for any code not listed above, such as "0" or "12", so callers get "" for
        // codes that have no text form.
        return "";
    }

    /**
     * 打印标签主入口
     * 检查打印机状态，读取布局配置，分发到对应布局方法
     *
     * @param context 上下文
     * @param fragment 用于获取ViewModel
     * @param recordsBeanList 需要打印的商品列表
     * @param isCheckAll true使用barcode，false使用barcodeSingle
     */
    public static void printLabels(Context context, androidx.fragment.app.FragmentActivity fragment,
                                   List<BarCodeSkuEntity.RecordsBean> recordsBeanList,
                                   boolean isCheckAll)
    {
        // 查询打印机状态，状态异常时发送消息并终止
        if (BluetoothPrinterManager.isTscConnected())
        {
            try
            {
                // Sends the printer's status-query command and waits up to 100 ms for a reply.
                // Results 0, 1 and -1 let printing go on, and any other value is posted to
                // messageHandler and ends the call before any label is built. An IOException is
                // only printed, and printing then continues.
                int result = BluetoothPrinterManager.writeCommand(
                        BluetoothPrinterManager.getPrinter().getCommand(), 100L);
                if (result != 0 && result != 1 && result != -1)
                {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = result;
                    messageHandler.sendMessage(msg);
                    return;
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        else if (BarcodeUsbPrinter.isConnected())
        {
            try
            {
                int result = BarcodeUsbPrinter.writeCommand(BarcodeUsbPrinter.getPrinter().getCommand(), 100L);
                if (result != 0 && result != 1 && result != -1)
                {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = result;
                    messageHandler.sendMessage(msg);
                    return;
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        // Must happen before the layout methods run, because they and buildFieldText read this
        // static field for preferences and string resources.
        LabelPrinter.context = context;

        // 获取门店名称 + 查询打印布局配置
        String storeName = "";
        String[] strings = null;
        try
        {
            // Every step from here to the split sits inside one try. Any exception from the
            // ViewModel, from a missing setting object or from a null attribute getter leaves
            // strings null, so the method then returns without printing.
            MainViewModel viewModel = androidx.lifecycle.ViewModelProviders.of(fragment).get(MainViewModel.class);
            StoreDetialEntity entity = viewModel.getStoreDetail().getValue();
            if (entity != null)
                storeName = entity.getStoreName();

            SettingEntity settingEntity = (SettingEntity) ((androidx.lifecycle.MutableLiveData) viewModel.getSetting()).getValue();
            // 根据打印机设置中的标签布局配置决定使用哪种布局
            String he = null;
            if (settingEntity != null)
            {
                SettingEntity.PrinterSettingBean printer_setting = settingEntity.getPrinter_setting();

                // The currency sign is taken from the same printer settings object. When hk_symbol
                // is present, its value "0" selects the yuan sign and anything else selects "HK$".
                SettingEntity.PrinterSettingBean.LableLayoutBean hk_symbol = printer_setting.getHk_symbol();
                if (hk_symbol != null)
                {
                    yenSign = hk_symbol.getValue().equals("0") ? "￥" : "HK$";
                }

                if (printer_setting != null)
                {
                    SettingEntity.PrinterSettingBean.LableLayoutBean lable_layout = settingEntity.getPrinter_setting().getLable_layout();
                    if (lable_layout != null)
                    {
                        String value = lable_layout.getValue();
                        if (!TextUtils.isEmpty(value))
                        {
                            // Each layout value fixes the label size and topOffset and picks the
                            // matching comma-separated field list from settings. A value outside 0
                            // to 4 leaves he null, so nothing prints. Afterwards the size pair
                            // chooses the layout method: for example, value "3" gives 30x20 and
                            // calls printLayout30x20.
                            switch (value)
                            {
                                case "0":
                                    labelWidth = 40;
                                    labelHeight = 30;
                                    topOffset = 12;
                                    he = settingEntity.getPrinter_setting().getLabel_layout_attribute_4030().getValue();
                                    break;
                                case "1":
                                    labelWidth = 40;
                                    labelHeight = 60;
                                    topOffset = 0;
                                    he = settingEntity.getPrinter_setting().getLabel_layout_attribute_4060().getValue();
                                    break;
                                case "2":
                                    labelWidth = 40;
                                    labelHeight = 80;
                                    topOffset = 0;
                                    he = settingEntity.getPrinter_setting().getLabel_layout_attribute_4080().getValue();
                                    break;
                                case "3":
                                    labelWidth = 30;
                                    labelHeight = 20;
                                    topOffset = 12;
                                    he = settingEntity.getPrinter_setting().getLabel_layout_attribute_3020().getValue();
                                    break;
                                case "4":
                                    labelWidth = 60;
                                    labelHeight = 40;
                                    topOffset = 12;
                                    he = settingEntity.getPrinter_setting().getLabel_layout_attribute_6040().getValue();
                                    break;
                            }
                        }
                    }
                }
            }

            // 解析布局属性字符串为字段索引数组
            if (he != null)
            {
                // Turns a list such as "0,1,5,12" into field codes in print order. The split does
                // not trim, so " 5" would match no case and be ignored by the layouts.
                strings = he.split(",");
            }
        }
        catch (Exception e)
        {
            // Exceptions are swallowed here. The null check on strings that follows is what
            // actually stops printing when settings could not be read.
            e.printStackTrace();
        }

        // 布局未配置则不打印
        if (null == strings) return;

        // 根据标签尺寸分发到对应布局方法
        if (labelHeight == 30 && labelWidth == 40)
            printLayout40x30(recordsBeanList, isCheckAll, storeName, strings);
        else if (labelHeight == 60 && labelWidth == 40)
            printLayout40x60(recordsBeanList, isCheckAll, storeName, strings);
        else if (labelHeight == 80 && labelWidth == 40)
            printLayout40x80(recordsBeanList, isCheckAll, storeName, strings);
        else if (labelHeight == 20 && labelWidth == 30)
            printLayout30x20(recordsBeanList, isCheckAll, storeName, strings);
        else if (labelHeight == 40 && labelWidth == 60)
            printLayout60x40(recordsBeanList, isCheckAll, storeName, strings);
    }

    /**
     * 打印标签（按传入的布局字段数组）
     * 只读取标签尺寸配置，固定使用barcode打印
     */
    public static void printLabelsByLayout(Context context, androidx.fragment.app.FragmentActivity fragment,
                                           List<BarCodeSkuEntity.RecordsBean> recordsBeanList,
                                           String[] strings)
    {
        // Same status check as printLabels: abnormal codes are posted as what = 1 and end the
        // call, and an IOException is printed and ignored.
        if (BluetoothPrinterManager.isTscConnected())
        {
            try
            {
                int result = BluetoothPrinterManager.writeCommand(BluetoothPrinterManager.getPrinter().getCommand(), 100L);
                if (result != 0 && result != 1 && result != -1)
                {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = result;
                    messageHandler.sendMessage(msg);
                    return;
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        else if (BarcodeUsbPrinter.isConnected())
        {
            try
            {
                int result = BarcodeUsbPrinter.writeCommand(BarcodeUsbPrinter.getPrinter().getCommand(), 100L);
                if (result != 0 && result != 1 && result != -1)
                {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = result;
                    messageHandler.sendMessage(msg);
                    return;
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        // Set before dispatch because the layout methods read the static context for the density
        // preference and string resources.
        LabelPrinter.context = context;

        String storeName = "";
        try
        {
            MainViewModel viewModel = androidx.lifecycle.ViewModelProviders.of(fragment).get(MainViewModel.class);
            StoreDetialEntity entity = viewModel.getStoreDetail().getValue();
            if (entity != null)
                storeName = entity.getStoreName();

            SettingEntity settingEntity = (SettingEntity) ((androidx.lifecycle.MutableLiveData) viewModel.getSetting()).getValue();
            // Only the label size and topOffset are read here. The currency sign and the field
            // list from settings are not used, so yenSign keeps its last value and the fields come
            // from the strings argument.
            if (settingEntity != null && settingEntity.getPrinter_setting() != null)
            {
                SettingEntity.PrinterSettingBean.LableLayoutBean lable_layout = settingEntity.getPrinter_setting().getLable_layout();
                if (lable_layout != null)
                {
                    String value = lable_layout.getValue();
                    if (!TextUtils.isEmpty(value))
                    {
                        // An unknown or missing layout value leaves labelWidth and labelHeight as
                        // they were, so the last size used, or the initial 40x60, decides the
                        // layout method.
                        switch (value)
                        {
                            case "0":
                                labelWidth = 40; labelHeight = 30; topOffset = 12; break;
                            case "1":
                                labelWidth = 40; labelHeight = 60; topOffset = 0; break;
                            case "2":
                                labelWidth = 40; labelHeight = 80; topOffset = 0; break;
                            case "3":
                                labelWidth = 30; labelHeight = 20; topOffset = 12; break;
                            case "4":
                                labelWidth = 60; labelHeight = 40; topOffset = 12; break;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // A null field list ends the call. Every layout is then called with isCheckAll = true, so
        // only records with a non-empty getBarcode print and the barcode field uses that value.
        if (null == strings) return;

        // The size pair must match one of the five exact combinations. Any other pair silently
        // prints nothing.
        if (labelHeight == 30 && labelWidth == 40)
            printLayout40x30(recordsBeanList, true, storeName, strings);
        else if (labelHeight == 60 && labelWidth == 40)
            printLayout40x60(recordsBeanList, true, storeName, strings);
        else if (labelHeight == 80 && labelWidth == 40)
            printLayout40x80(recordsBeanList, true, storeName, strings);
        else if (labelHeight == 20 && labelWidth == 30)
            printLayout30x20(recordsBeanList, true, storeName, strings);
        else if (labelHeight == 40 && labelWidth == 60)
            printLayout60x40(recordsBeanList, true, storeName, strings);
    }

    // ==========================================================
    // 以下为各尺寸标签打印布局的具体实现
    // ==========================================================

    /**
     * 40×30mm 标签打印布局
     * 恰好6个有效字段时使用紧凑间距
     *
     * @param recordsBeanList SKU商品信息列表
     * @param isCheckAll true使用barcode，false使用barcodeSingle
     * @param storeName 门店名称（打印在标签顶部居中）
     * @param strings 布局属性字段索引数组
     */
    public static void printLayout40x30(List<BarCodeSkuEntity.RecordsBean> recordsBeanList,
                                        boolean isCheckAll, String storeName, String[] strings)
    {
        // 统计不含"-"的字段数，恰好6个时使用紧凑模式
        int itemCount = 0;
        // Entries containing '-' are not counted, while the store name "0" and the barcode "12"
        // are. Exactly 6 counted entries switch to narrow mode with topOffset 6. Any other count
        // uses normal mode with topOffset 12, which changes every y computed below.
        for (int i = 0; i < strings.length; i++)
        {
            if (!strings[i].contains("-")) itemCount++;
        }
        if (itemCount == 6)
        {
            narrowLayout = true;
            topOffset = 6;
        }
        else
        {
            narrowLayout = false;
            topOffset = 12;
        }

        // Each qualifying record gets its own LabelCommand and a print count equal to its
        // printNum. A record that is skipped or yields no content sends nothing, and an early
        // return from the barcode case ends the whole batch.
        for (BarCodeSkuEntity.RecordsBean item : recordsBeanList)
        {
            // Rows start at 0 in this layout, so the first row's y uses rowIndex - 1 = -1. Without
            // a store name, the first text line lands at 0 - 12 + 12 + 6 = 6 in normal mode, or 0
            // - 6 + 6 + 6 = 6 in narrow mode.
            rowIndex = 0;
            colScale = 1;

            // 过滤：只打印已勾选且打印数量>0的商品
            try
            {
                // An item prints only if it is checked and its print count is above zero. When the
                // count does not parse as a number, the exception is caught and the item is
                // skipped.
                if (item.isCheck())
                {
                    if (Integer.parseInt(item.getPrintNum()) > 0)
                    {

                    }
                    else continue;
                }
                else continue;
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
                continue;
            }

            // 过滤：根据isCheckAll跳过条码为空的商品
            if (isCheckAll && TextUtils.isEmpty(item.getBarcode()))
            {
                continue;
            }
            else if (!isCheckAll && TextUtils.isEmpty(item.getBarcodeSingle()))
            {
                continue;
            }

            // ========== 初始化TSC标签指令 ==========
            LabelCommand labelCommand = new LabelCommand();
            // The header is rebuilt per record: size in mm, a 2 mm gap, forward direction,
            // status-query response on, origin at 0,0, tear on, clear buffer, speed 12. The
            // density command follows.
            labelCommand.addSize(labelWidth, labelHeight);
            labelCommand.addGap(2);
            labelCommand.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
            labelCommand.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
            labelCommand.addReference(0, 0);
            labelCommand.addTear(EscCommand.ENABLE.ON);
            labelCommand.addCls();
            labelCommand.addSpeed(LabelCommand.SPEED.SPEED12);
            // IS_GP_PRINT 为 true 时用 DNESITY1，否则用 DNESITY10
            labelCommand.addDensity(SharedPreferencesUtil.getBoolean(context, "IS_GP_PRINT", true) ?
                    LabelCommand.DENSITY.DNESITY1 : LabelCommand.DENSITY.DNESITY10);

            // 标记本轮是否成功写入了指令（任意字段写入成功即为true）
            boolean isPrintSuccess = false;

            // 遍历布局字段数组，逐个构建打印指令
            for (int index = 0; index < strings.length; index++)
            {
                String fieldIndex = strings[index];
                if (!fieldIndex.contains("-")) // 跳过含"-"的字段
                {
                    switch (fieldIndex)
                    {
                    case "0": // 门店名称 — 在标签顶部居中打印
                    {
                        // Centers the store name across labelWidth * 8 dots, falling back to x =
                        // charSize when the name is too wide and the center is not positive. Its y
                        // is 6 in narrow mode and 12 otherwise, independent of rowIndex.
                        int labelDotsCenter_width = calcCenterX(storeName);
                        int x = labelDotsCenter_width > 0 ? labelDotsCenter_width : charSize;
                        int y = gap + (narrowLayout ? 0 : 6);
                        labelCommand.addText(x, y,
                                LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                LabelCommand.ROTATION.ROTATION_0,
                                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                storeName);
                        // A second text command with empty content is added at x = charSize *
                        // colScale, y = 18. Then rowIndex moves to 1, so the first field sits one
                        // row below the name.
                        y = charSize + gap;
                        x = charSize * colScale;
                        labelCommand.addText(x, y,
                                LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                LabelCommand.ROTATION.ROTATION_0,
                                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                "");
                        rowIndex++;
                        isPrintSuccess = true;
                        break;
                    }
                    case "12": // 条码 — 按isCheckAll选择barcode或barcodeSingle
                    {
                        String barcode = "";
                        if (isCheckAll && !TextUtils.isEmpty(item.getBarcode()))
                        {
                            barcode = item.getBarcode();
                        }
                        if (!isCheckAll && !TextUtils.isEmpty(item.getBarcodeSingle()))
                        {
                            barcode = item.getBarcodeSingle();
                        }
                        // Returning here and in the catch below stops the method, not just this
                        // record: remaining records are not printed, and this record's command is
                        // never sent.
                        if (TextUtils.isEmpty(barcode))
                        {
                            return; // 没有条码，终止整个打印
                        }
                        // The barcode shares the text rows. For example, normal mode at rowIndex 3
                        // gives 72 + 24 + 12 + 6 = 114, and narrow mode at rowIndex 3 gives 72 +
                        // 12 + 6 + 6 = 96. rowIndex is not advanced, so a field listed after the
                        // barcode is drawn in the same row area.
                        int barcodeTxY = narrowLayout
                                ? lineSpacing * rowIndex + 6 * (rowIndex - 1)
                                : lineSpacing * rowIndex + charSize * (rowIndex - 1);
                        int y = barcodeTxY + topOffset + gap;
                        try
                        {
                            // Long codes are rendered by CodeUtils into an 885x150 image, scaled
                            // into a 295-dot bitmap at x = 1, with the digits printed 52 dots
                            // lower. Short codes use the printer's own CODE128 at height 50 with
                            // its readable line.
                            if (isLongBarcode(barcode))
                            {
                                labelCommand.addBitmap(1, y, 295,
                                        CodeUtils.createBarcode(barcode, 885, 150));
                                int x = calcCenterX(barcode);
                                x = (x > 0 ? x : charSize);
                                y = y + 52;
                                labelCommand.addText(x, y,
                                        LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                        LabelCommand.ROTATION.ROTATION_0,
                                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                        barcode);
                            }
                            else
                            {
                                int x = colScale * charSize;
                                labelCommand.add1DBarcode(x, y, LabelCommand.BARCODETYPE.CODE128, 50,
                                        LabelCommand.READABEL.EANBEL,
                                        LabelCommand.ROTATION.ROTATION_0, barcode);
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            return;
                        }
                        isPrintSuccess = true;
                        break;
                    }
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                    case "6":
                    case "7":
                    case "8":
                    case "9":
                    case "10":
                    case "11":
                    case "13":
                    case "14":
                    case "15":
                    case "16":
                    case "17": // 单行文本字段
                    {
                        String fieldText = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(fieldText))
                        {
                            // Row pitch is 30 dots in narrow mode and 36 in normal mode. For
                            // example, rowIndex 2 gives 48 + 6 + 6 + 6 = 66 in narrow mode and 48
                            // + 12 + 12 + 6 = 78 in normal mode. topOffset and gap are added to
                            // both.
                            int tX = narrowLayout
                                    ? lineSpacing * rowIndex + 6 * (rowIndex - 1)
                                    : lineSpacing * rowIndex + charSize * (rowIndex - 1);
                            int y = tX + topOffset;
                            int x = charSize * colScale;
                            y = (y + gap);
                            labelCommand.addText(x, y,
                                    LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                    LabelCommand.ROTATION.ROTATION_0,
                                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                    fieldText);
                            // A second text command with empty content is placed charSize dots
                            // below the field text before the row advances. It does not affect
                            // rowIndex.
                            x = charSize * colScale;
                            y = y + charSize;
                            labelCommand.addText(x, y,
                                    LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                    LabelCommand.ROTATION.ROTATION_0,
                                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                    "");
                            rowIndex++;
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    default:
                        break;
                    }
                }
            }

            // A record where every listed field was empty, or where every code contained '-',
            // sends nothing and does not count as printed.
            if (!isPrintSuccess) continue;

            // ========== 下发打印指令 ==========
            labelCommand.addPrint(Integer.parseInt(item.getPrintNum()));
            // The print copies equal printNum, parsed again here after the filter has already
            // proved it parses to a value above zero.
            Vector<Byte> datas = labelCommand.getCommand();
            // Delivery prefers the USB printer and falls back to Bluetooth. A write failure is
            // printed and recorded through CrashHandler, and the loop goes on to the next record.
            // The boolean result of the write is only logged.
            if (BarcodeUsbPrinter.isConnected())
            {
                try
                {
                    BarcodeUsbPrinter.getInstance();
                    boolean ok = BarcodeUsbPrinter.getPrinter().writeDataImmediately(datas);
                    CrashHandler.getInstance().recordPrinterMessage("PrinterBarUsb writeDataImmediately = " + ok);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    CrashHandler.getInstance().recordException(e);
                }
            }
            else if (BluetoothPrinterManager.isTscConnected())
            {
                try
                {
                    BluetoothPrinterManager.getInstance();
                    boolean ok = BluetoothPrinterManager.getPrinter().writeDataImmediately(datas);
                    CrashHandler.getInstance().recordPrinterMessage("PrinterBlue writeDataImmediately = " + ok);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    CrashHandler.getInstance().recordException(e);
                }
            }
        }
    }

    /**
     * 40×60mm 标签打印布局
     * 支持单行字段与自动换行字段，10个及以上字段时使用紧凑间距
     *
     * @param recordsBeanList SKU商品信息列表
     * @param isCheckAll true使用barcode，false使用barcodeSingle
     * @param storeName 门店名称
     * @param strings 布局属性字段索引数组
     */
    public static void printLayout40x60(List<BarCodeSkuEntity.RecordsBean> recordsBeanList,
                                        boolean isCheckAll, String storeName, String[] strings)
    {
        // 判断是否需要紧凑模式：10个及以上字段时使用
        int nonBarcodeCount = 0;
        // Narrow mode starts at 10 counted entries, where entries containing '-' are excluded. It
        // sets topOffset to 6, but the narrow text formulas here and in drawLabelLine do not add
        // topOffset. Normal mode uses topOffset 12.
        for (int i = 0; i < strings.length; i++)
        {
            if (!strings[i].contains("-")) nonBarcodeCount++;
        }
        if (nonBarcodeCount >= 10)
        {
            narrowLayout = true;
            topOffset = 6;
        }
        else
        {
            narrowLayout = false;
            topOffset = 12;
        }

        for (BarCodeSkuEntity.RecordsBean item : recordsBeanList)
        {
            // Rows start at 1 here. With a store name, the first field is on row 2: y = 72 in
            // normal mode, or 37 in narrow mode where the store name itself sits at y = 8.
            rowIndex = 1;
            colScale = 1;

            // 过滤条件：已勾选 + 打印数量>0 + 对应条码非空
            try
            {
                if (item.isCheck())
                {
                    if (Integer.parseInt(item.getPrintNum()) > 0)
                    {

                    }
                    else continue;
                }
                else continue;
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
                continue;
            }

            if (isCheckAll && TextUtils.isEmpty(item.getBarcode()))
            {
                continue;
            }
            else if (!isCheckAll && TextUtils.isEmpty(item.getBarcodeSingle()))
            {
                continue;
            }

            // ========== 初始化TSC标签指令 ==========
            LabelCommand labelCommand = new LabelCommand();
            labelCommand.addSize(labelWidth, labelHeight);
            labelCommand.addGap(2);
            labelCommand.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
            labelCommand.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
            labelCommand.addReference(0, 0);
            labelCommand.addTear(EscCommand.ENABLE.ON);
            labelCommand.addCls();
            labelCommand.addSpeed(LabelCommand.SPEED.SPEED12);
            labelCommand.addDensity(SharedPreferencesUtil.getBoolean(context, "IS_GP_PRINT", true) ?
                    LabelCommand.DENSITY.DNESITY1 : LabelCommand.DENSITY.DNESITY10);

            boolean isPrintSuccess = false;
            // Stays true for the rest of this record once any single-line field comes back empty.
            // Wrapped fields never set it. In narrow mode it moves the barcode one lineSpacing
            // lower.
            boolean hasEmptyField = false; // 记录是否遇到空的单行字段（影响条码Y坐标偏移）

            for (int index = 0; index < strings.length; index++)
            {
                String fieldIndex = strings[index];
                if (!fieldIndex.contains("-"))
                {
                    switch (fieldIndex)
                    {
                    case "0": // 门店名称
                    {
                        int labelDotsCenter_width = calcCenterX(storeName);
                        int x = labelDotsCenter_width > 0 ? labelDotsCenter_width : charSize;
                        // The store name ignores rowIndex and is placed at a fixed y: 8 in narrow
                        // mode, 24 otherwise.
                        int y = narrowLayout ? 8 : lineSpacing;
                        labelCommand.addText(x, y,
                                LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                LabelCommand.ROTATION.ROTATION_0,
                                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                storeName);
                        rowIndex++;
                        isPrintSuccess = true;
                        break;
                    }
                    case "12": // 条码
                    {
                        String barcode = "";
                        if (isCheckAll && !TextUtils.isEmpty(item.getBarcode()))
                        {
                            barcode = item.getBarcode();
                        }
                        if (!isCheckAll && !TextUtils.isEmpty(item.getBarcodeSingle()))
                        {
                            barcode = item.getBarcodeSingle();
                        }
                        if (TextUtils.isEmpty(barcode)) return; // 无条码终止
                        // Narrow mode pulls the barcode up from the current row: by 67 dots when
                        // exactly 13 entries are counted, and by 48 otherwise. At rowIndex 8 with
                        // 10 entries, y = 192 + 84 - 48 = 228, or 252 if a single-line field was
                        // empty.
                        if (narrowLayout)
                        {
                            // 恰好13个字段时上移67，否则上移两行高度
                            int offset = nonBarcodeCount != 13 ? lineSpacing * 2 : 67;
                            // This y uses the 36-dot pitch of normal mode even though narrow text
                            // rows are 32 apart, and the offsets above compensate for that.
                            int y = lineSpacing * rowIndex + charSize * (rowIndex - 1) - offset
                                    + (hasEmptyField ? lineSpacing : 0);
                            if (isLongBarcode(barcode))
                            {
                                try
                                {
                                    labelCommand.addBitmap(1, y, 295,
                                            CodeUtils.createBarcode(barcode, 885, 150));
                                    int x = calcCenterX(barcode);
                                    x = (x > 0 ? x : charSize);
                                    labelCommand.addText(x, y + 55,
                                            LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                            LabelCommand.ROTATION.ROTATION_0,
                                            LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                            barcode);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    return;
                                }
                            }
                            else
                            {
                                int x = charSize * colScale;
                                labelCommand.add1DBarcode(x, y, LabelCommand.BARCODETYPE.CODE128, 55,
                                        LabelCommand.READABEL.EANBEL,
                                        LabelCommand.ROTATION.ROTATION_0, barcode);
                            }
                        }
                        else
                        {
                            // Normal mode places the barcode one lineSpacing below the current
                            // row: rowIndex 4 gives 24 + 96 + 36 = 156. Long codes use an 885x270
                            // image with digits 100 dots lower, and short codes use CODE128 at
                            // height 80.
                            int y = lineSpacing + (lineSpacing * rowIndex + charSize * (rowIndex - 1));
                            if (isLongBarcode(barcode))
                            {
                                try
                                {
                                    labelCommand.addBitmap(1, y, 295,
                                            CodeUtils.createBarcode(barcode, 885, 270));
                                    int x = calcCenterX(barcode);
                                    x = (x > 0 ? x : charSize);
                                    labelCommand.addText(x, y + 100,
                                            LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                            LabelCommand.ROTATION.ROTATION_0,
                                            LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                            barcode);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    return;
                                }
                            }
                            else
                            {
                                int x = charSize * colScale;
                                labelCommand.add1DBarcode(x, y, LabelCommand.BARCODETYPE.CODE128, 80,
                                        LabelCommand.READABEL.EANBEL,
                                        LabelCommand.ROTATION.ROTATION_0, barcode);
                            }
                        }
                        isPrintSuccess = true;
                        break;
                    }
                    case "1": // 款号
                    case "3": // 颜色
                    case "4": // 尺码
                    case "5": // 零售价
                    case "6": // 折扣价
                    case "10": // 品质等级
                    case "13": // 品牌
                    case "14": // 特价
                    case "15": // 会员价
                    {
                        String fieldText = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(fieldText))
                        {
                            // The same row grid as drawLabelLine, so single-line and wrapped
                            // fields interleave without overlap. Only a non-empty field advances
                            // rowIndex.
                            int y = (narrowLayout ? lineSpacing * rowIndex + 8 * (rowIndex - 1) - charSize - 7
                                    : lineSpacing * rowIndex + charSize * (rowIndex - 1) + topOffset);
                            int x = charSize * colScale;
                            labelCommand.addText(x, y,
                                    LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                    LabelCommand.ROTATION.ROTATION_0,
                                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                    fieldText);
                            rowIndex++;
                            isPrintSuccess = true;
                        }
                        else
                        {
                            hasEmptyField = true;
                        }
                        break;
                    }
                    case "2": // 名称（自动换行）
                    {
                        String productName = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(productName))
                        {
                            // buildFieldText is used only as an emptiness check. The untruncated
                            // value is passed to drawLabelLine with a width limit of 9 units, so a
                            // long name wraps to a second row instead of being cut. The limits are
                            // 7 for codes 7, 8, 9 and 11, and 8 for code 17.
                            drawLabelLine(item.getProductName(), labelCommand,
                                    9, context.getString(R.string.name), narrowLayout);
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    case "7": // 成分内容（自动换行）
                    {
                        String ingredientText = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(ingredientText))
                        {
                            drawLabelLine(item.getComponent(), labelCommand,
                                    7, context.getString(R.string.Ingredient_content), narrowLayout);
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    case "8": // 执行标准（自动换行）
                    {
                        String standardText = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(standardText))
                        {
                            drawLabelLine(item.getExecutionStandard(), labelCommand,
                                    7, context.getString(R.string.prod_stand), narrowLayout);
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    case "9": // 安全类别（自动换行）
                    {
                        String safetyText = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(safetyText))
                        {
                            drawLabelLine(item.getSecurityCategory(), labelCommand,
                                    7, context.getString(R.string.safe_level), narrowLayout);
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    case "11": // 洗衣指引（自动换行）
                    {
                        String washingText = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(washingText))
                        {
                            drawLabelLine(item.getWashingMode(), labelCommand,
                                    7, context.getString(R.string.laundry_guide), narrowLayout);
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    case "16": // 地（自动换行）
                    {
                        String groundText = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(groundText))
                        {
                            drawLabelLine(item.getGround(), labelCommand,
                                    9, context.getString(R.string.ground), narrowLayout);
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    case "17": // 经销商（自动换行）
                    {
                        String dealerText = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(dealerText))
                        {
                            drawLabelLine(item.getDealer(), labelCommand,
                                    8, context.getString(R.string.dealer), narrowLayout);
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    default:
                        break;
                    }
                }
            }

            // Records with no drawn content are skipped. The send step below is the same
            // USB-first, Bluetooth-fallback delivery used by every layout.
            if (!isPrintSuccess) continue;

            // ========== 下发打印指令 ==========
            labelCommand.addPrint(Integer.parseInt(item.getPrintNum()));
            Vector<Byte> datas = labelCommand.getCommand();
            if (BarcodeUsbPrinter.isConnected())
            {
                try
                {
                    BarcodeUsbPrinter.getInstance();
                    boolean ok = BarcodeUsbPrinter.getPrinter().writeDataImmediately(datas);
                    CrashHandler.getInstance().recordPrinterMessage("PrinterBarUsb writeDataImmediately = " + ok);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    CrashHandler.getInstance().recordException(e);
                }
            }
            else if (BluetoothPrinterManager.isTscConnected())
            {
                try
                {
                    BluetoothPrinterManager.getInstance();
                    boolean ok = BluetoothPrinterManager.getPrinter().writeDataImmediately(datas);
                    CrashHandler.getInstance().recordPrinterMessage("PrinterBlue writeDataImmediately = " + ok);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    CrashHandler.getInstance().recordException(e);
                }
            }
        }
    }

    /**
     * 60×40mm 标签打印布局
     * 文本与条码的左边距为4倍字符尺寸，成分内容超长时换行
     *
     * @param recordsBeanList SKU商品信息列表
     * @param isCheckAll true使用barcode，false使用barcodeSingle
     * @param storeName 门店名称
     * @param strings 布局属性字段索引数组
     */
    public static void printLayout60x40(List<BarCodeSkuEntity.RecordsBean> recordsBeanList,
                                        boolean isCheckAll, String storeName, String[] strings)
    {
        // Uses no narrow mode. topOffset comes from the caller, which sets it to 12 for this size.
        // Text rows are 36 dots apart starting at row 1, and every element except the centered
        // store name is indented to x = 48.
        for (BarCodeSkuEntity.RecordsBean item : recordsBeanList)
        {
            rowIndex = 1;
            colScale = 4; // 左边距为4倍字符尺寸

            // 过滤条件：已勾选 + 打印数量>0 + 对应条码非空
            try
            {
                if (item.isCheck())
                {
                    if (Integer.parseInt(item.getPrintNum()) > 0)
                    {

                    }
                    else continue;
                }
                else continue;
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
                continue;
            }

            if (isCheckAll && TextUtils.isEmpty(item.getBarcode()))
            {
                continue;
            }
            else if (!isCheckAll && TextUtils.isEmpty(item.getBarcodeSingle()))
            {
                continue;
            }

            // ========== 初始化TSC标签指令 ==========
            LabelCommand labelCommand = new LabelCommand();
            labelCommand.addSize(labelWidth, labelHeight);
            labelCommand.addGap(2);
            labelCommand.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
            labelCommand.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
            labelCommand.addReference(0, 0);
            labelCommand.addTear(EscCommand.ENABLE.ON);
            labelCommand.addCls();
            labelCommand.addSpeed(LabelCommand.SPEED.SPEED12);
            labelCommand.addDensity(SharedPreferencesUtil.getBoolean(context, "IS_GP_PRINT", true) ?
                    LabelCommand.DENSITY.DNESITY1 : LabelCommand.DENSITY.DNESITY10);

            boolean isPrintSuccess = false;

            for (int index = 0; index < strings.length; index++)
            {
                String fieldIndex = strings[index];
                if (!fieldIndex.contains("-"))
                {
                    switch (fieldIndex)
                    {
                    case "0": // 门店名称
                    {
                        int labelDotsCenter_width = calcCenterX(storeName);
                        int x = labelDotsCenter_width > 0 ? labelDotsCenter_width : charSize;
                        int y = lineSpacing;
                        labelCommand.addText(x, y,
                                LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                LabelCommand.ROTATION.ROTATION_0,
                                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                storeName);
                        rowIndex++;
                        isPrintSuccess = true;
                        break;
                    }
                    case "12": // 条码
                    {
                        String barcode = "";
                        if (isCheckAll && !TextUtils.isEmpty(item.getBarcode()))
                        {
                            barcode = item.getBarcode();
                        }
                        if (!isCheckAll && !TextUtils.isEmpty(item.getBarcodeSingle()))
                        {
                            barcode = item.getBarcodeSingle();
                        }
                        if (TextUtils.isEmpty(barcode)) return;
                        // The barcode uses gap instead of topOffset, so it sits 6 dots higher than
                        // a text line on the same row. Row 2 gives 48 + 12 + 6 = 66. rowIndex is
                        // not advanced afterwards.
                        int y = lineSpacing * rowIndex + charSize * (rowIndex - 1) + gap;
                        if (isLongBarcode(barcode))
                        {
                            try
                            {
                                // The long-code bitmap and its digit line are both drawn at the
                                // 48-dot margin, with the digits 100 dots below the bitmap top.
                                // Short codes use CODE128 at height 80 at the same margin.
                                labelCommand.addBitmap(colScale * charSize, y, 295,
                                        CodeUtils.createBarcode(barcode, 885, 270));
                                int x = calcCenterX(barcode);
                                x = (x > 0 ? x : charSize);
                                y = y + 100;
                                labelCommand.addText(colScale * charSize, y,
                                        LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                        LabelCommand.ROTATION.ROTATION_0,
                                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                        barcode);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                                return;
                            }
                        }
                        else
                        {
                            labelCommand.add1DBarcode(colScale * charSize, y,
                                    LabelCommand.BARCODETYPE.CODE128, 80,
                                    LabelCommand.READABEL.EANBEL,
                                    LabelCommand.ROTATION.ROTATION_0, barcode);
                        }
                        isPrintSuccess = true;
                        break;
                    }
                    case "1": // 款号
                    case "2": // 名称
                    case "3": // 颜色
                    case "4": // 尺码
                    case "5": // 零售价
                    case "6": // 折扣价
                    case "8": // 执行标准
                    case "9": // 安全类别
                    case "10": // 品质等级
                    case "11": // 洗衣指引
                    case "13": // 品牌
                    case "14": // 特价
                    case "15": // 会员价
                    case "16": // 地
                    case "17": // 经销商
                    {
                        String fieldText = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(fieldText))
                        {
                            // Fields here print on one line using the truncation in
                            // buildFieldText: name to 9 chars, standard and safety to 12, washing
                            // to 8. Row 2 is at 72 and row 3 at 108.
                            int y = lineSpacing * rowIndex + charSize * (rowIndex - 1) + topOffset;
                            int x = charSize * colScale;
                            labelCommand.addText(x, y,
                                    LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                    LabelCommand.ROTATION.ROTATION_0,
                                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                    fieldText);
                            rowIndex++;
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    case "7": // 成分内容 — 超过7个字符时续行打印剩余部分
                    {
                        String ingredientText = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(ingredientText))
                        {
                            // The first line is the width-limited text from buildFieldText,
                            // including its label. The continuation below is drawn on the next row
                            // from the raw component, starting at the same cut point.
                            int y = topOffset + lineSpacing * rowIndex + charSize * (rowIndex - 1);
                            int x = charSize * colScale;
                            labelCommand.addText(x, y,
                                    LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                    LabelCommand.ROTATION.ROTATION_0,
                                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                    ingredientText);
                            rowIndex++;
                            // The second line is added only when the component runs past 7
                            // display units, and it starts where the first line was cut.
                            int fitLen = findFitLength(item.getComponent(), 7);
                            if (fitLen > 0 && item.getComponent().length() > fitLen)
                            {
                                y = lineSpacing * rowIndex + charSize * (rowIndex - 1) + topOffset;
                                x = charSize * colScale;
                                labelCommand.addText(x, y,
                                        LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                        LabelCommand.ROTATION.ROTATION_0,
                                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                        item.getComponent().substring(fitLen));
                                rowIndex++;
                            }
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    default:
                        break;
                    }
                }
            }

            if (!isPrintSuccess) continue;

            // ========== 下发打印指令 ==========
            labelCommand.addPrint(Integer.parseInt(item.getPrintNum()));
            Vector<Byte> datas = labelCommand.getCommand();
            if (BarcodeUsbPrinter.isConnected())
            {
                try
                {
                    BarcodeUsbPrinter.getInstance();
                    boolean ok = BarcodeUsbPrinter.getPrinter().writeDataImmediately(datas);
                    CrashHandler.getInstance().recordPrinterMessage("PrinterBarUsb writeDataImmediately = " + ok);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    CrashHandler.getInstance().recordException(e);
                }
            }
            else if (BluetoothPrinterManager.isTscConnected())
            {
                try
                {
                    BluetoothPrinterManager.getInstance();
                    boolean ok = BluetoothPrinterManager.getPrinter().writeDataImmediately(datas);
                    CrashHandler.getInstance().recordPrinterMessage("PrinterBlue writeDataImmediately = " + ok);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    CrashHandler.getInstance().recordException(e);
                }
            }
        }
    }

    /**
     * 判断条码是否使用长条码模式
     * 根据字符串长度和英文字符数综合判断
     */
    public static boolean isLongBarcode(String barcode)
    {
        // Decides between a scaled bitmap and the printer's native CODE128. Any one clause is
        // enough. A 13-digit numeric code has no letters, so it matches none and stays native.
        // "AB12345678901" has length 13 with 2 counted chars, so it is long. Any code with more
        // than 3 letters or '*', '-', '/' is long regardless of length.
        return (barcode.length() > 17)
                || (barcode.length() > 10 && countNarrowChars(barcode) >= 3)
                || (barcode.length() > 12 && countNarrowChars(barcode) >= 2)
                || (barcode.length() >= 13 && countNarrowChars(barcode) >= 1)
                || (countNarrowChars(barcode) > 3);
    }

    public static void showMessage(String str)
    {
        // One exact message text is dropped silently. Every other string goes to showToast.
        if (str.equals("deviceId参数不能为空"))
        {
            return;
        }
        showToast(str);
    }

    /**
     * 40×80mm 标签打印布局
     * 单行字段与自动换行字段混合打印
     *
     * @param recordsBeanList SKU商品信息列表
     * @param isCheckAll true使用barcode，false使用barcodeSingle
     * @param storeName 门店名称
     * @param strings 布局属性字段索引数组
     */
    public static void printLayout40x80(List<BarCodeSkuEntity.RecordsBean> recordsBeanList,
                                        boolean isCheckAll, String storeName, String[] strings)
    {
        for (BarCodeSkuEntity.RecordsBean item : recordsBeanList)
        {
            // Follows the 40x60 normal-mode grid without a narrow option. topOffset is 0 for this
            // size when set by the callers, so text rows are at 24 * r + 12 * (r - 1): 60 for row
            // 2, 96 for row 3.
            rowIndex = 1;
            colScale = 1;

            // 过滤条件：已勾选 + 打印数量>0 + 对应条码非空
            try
            {
                if (item.isCheck())
                {
                    if (Integer.parseInt(item.getPrintNum()) > 0)
                    {

                    }
                    else continue;
                }
                else continue;
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
                continue;
            }

            if (isCheckAll && TextUtils.isEmpty(item.getBarcode()))
            {
                continue;
            }
            else if (!isCheckAll && TextUtils.isEmpty(item.getBarcodeSingle()))
            {
                continue;
            }

            // ========== 初始化TSC标签指令 ==========
            LabelCommand labelCommand = new LabelCommand();
            labelCommand.addSize(labelWidth, labelHeight);
            labelCommand.addGap(2);
            labelCommand.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
            labelCommand.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
            labelCommand.addReference(0, 0);
            labelCommand.addTear(EscCommand.ENABLE.ON);
            labelCommand.addCls();
            // Same header as the other layouts, but with density sent before speed.
            labelCommand.addDensity(SharedPreferencesUtil.getBoolean(context, "IS_GP_PRINT", true) ?
                    LabelCommand.DENSITY.DNESITY1 : LabelCommand.DENSITY.DNESITY10);
            labelCommand.addSpeed(LabelCommand.SPEED.SPEED12);

            boolean isPrintSuccess = false;

            for (int index = 0; index < strings.length; index++)
            {
                String fieldIndex = strings[index];
                if (!fieldIndex.contains("-"))
                {
                    switch (fieldIndex)
                    {
                    case "0": // 门店名称
                    {
                        int labelDotsCenter_width = calcCenterX(storeName);
                        int x = labelDotsCenter_width > 0 ? labelDotsCenter_width : charSize;
                        int y = lineSpacing;
                        labelCommand.addText(x, y,
                                LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                LabelCommand.ROTATION.ROTATION_0,
                                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                storeName);
                        rowIndex++;
                        isPrintSuccess = true;
                        break;
                    }
                    case "12": // 条码
                    {
                        String barcode = "";
                        if (isCheckAll && !TextUtils.isEmpty(item.getBarcode()))
                        {
                            barcode = item.getBarcode();
                        }
                        if (!isCheckAll && !TextUtils.isEmpty(item.getBarcodeSingle()))
                        {
                            barcode = item.getBarcodeSingle();
                        }
                        if (TextUtils.isEmpty(barcode)) return;
                        // The barcode y has no offset: row 3 gives 72 + 24 = 96. Long codes use an
                        // 885x270 bitmap at x = 1 with the digits 100 dots lower, and short codes
                        // use CODE128 at height 80. rowIndex is not advanced afterwards.
                        int y = lineSpacing * rowIndex + charSize * (rowIndex - 1);
                        if (isLongBarcode(barcode))
                        {
                            try
                            {
                                labelCommand.addBitmap(1, y, 295,
                                        CodeUtils.createBarcode(barcode, 885, 270));
                                int x = calcCenterX(barcode);
                                x = (x > 0 ? x : charSize);
                                y = y + 100;
                                labelCommand.addText(x, y,
                                        LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                        LabelCommand.ROTATION.ROTATION_0,
                                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                        barcode);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                                return;
                            }
                        }
                        else
                        {
                            int x = charSize * colScale;
                            labelCommand.add1DBarcode(x, y,
                                    LabelCommand.BARCODETYPE.CODE128, 80,
                                    LabelCommand.READABEL.EANBEL,
                                    LabelCommand.ROTATION.ROTATION_0, barcode);
                        }
                        isPrintSuccess = true;
                        break;
                    }
                    case "1": // 款号
                    case "3": // 颜色
                    case "4": // 尺码
                    case "5": // 零售价
                    case "6": // 折扣价
                    case "10": // 品质等级
                    case "13": // 品牌
                    case "14": // 特价
                    case "15": // 会员价
                    {
                        String fieldText = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(fieldText))
                        {
                            // Single-line fields use the same formula that drawLabelLine uses in
                            // normal mode, so wrapped and single-line fields share one grid.
                            int y = topOffset + lineSpacing * rowIndex + charSize * (rowIndex - 1);
                            int x = charSize * colScale;
                            labelCommand.addText(x, y,
                                    LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                    LabelCommand.ROTATION.ROTATION_0,
                                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                    fieldText);
                            rowIndex++;
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    case "2": // 名称（自动换行）
                    {
                        String productName = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(productName))
                        {
                            // Wrapped fields always pass false here, so this layout never uses the
                            // narrow row formula even though narrowLayout may still hold a value
                            // from an earlier 40x30, 40x60 or 30x20 run.
                            drawLabelLine(item.getProductName(), labelCommand,
                                    9, context.getString(R.string.name), false);
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    case "7": // 成分内容（自动换行）
                    {
                        String ingredientText = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(ingredientText))
                        {
                            drawLabelLine(item.getComponent(), labelCommand,
                                    7, context.getString(R.string.Ingredient_content), false);
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    case "8": // 执行标准（自动换行）
                    {
                        String standardText = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(standardText))
                        {
                            drawLabelLine(item.getExecutionStandard(), labelCommand,
                                    7, context.getString(R.string.prod_stand), false);
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    case "9": // 安全类别（自动换行）
                    {
                        String safetyText = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(safetyText))
                        {
                            drawLabelLine(item.getSecurityCategory(), labelCommand,
                                    7, context.getString(R.string.safe_level), false);
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    case "11": // 洗衣指引（自动换行）
                    {
                        String washingText = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(washingText))
                        {
                            drawLabelLine(item.getWashingMode(), labelCommand,
                                    7, context.getString(R.string.laundry_guide), false);
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    case "16": // 地（自动换行）
                    {
                        String groundText = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(groundText))
                        {
                            drawLabelLine(item.getGround(), labelCommand,
                                    9, context.getString(R.string.ground), false);
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    case "17": // 经销商（自动换行）
                    {
                        String dealerText = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(dealerText))
                        {
                            drawLabelLine(item.getDealer(), labelCommand,
                                    8, context.getString(R.string.dealer), false);
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    default:
                        break;
                    }
                }
            }

            if (!isPrintSuccess) continue;

            // ========== 下发打印指令 ==========
            labelCommand.addPrint(Integer.parseInt(item.getPrintNum()));
            Vector<Byte> datas = labelCommand.getCommand();
            if (BarcodeUsbPrinter.isConnected())
            {
                try
                {
                    BarcodeUsbPrinter.getInstance();
                    boolean ok = BarcodeUsbPrinter.getPrinter().writeDataImmediately(datas);
                    CrashHandler.getInstance().recordPrinterMessage("PrinterBarUsb writeDataImmediately = " + ok);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    CrashHandler.getInstance().recordException(e);
                }
            }
            else if (BluetoothPrinterManager.isTscConnected())
            {
                try
                {
                    BluetoothPrinterManager.getInstance();
                    boolean ok = BluetoothPrinterManager.getPrinter().writeDataImmediately(datas);
                    CrashHandler.getInstance().recordPrinterMessage("PrinterBlue writeDataImmediately = " + ok);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    CrashHandler.getInstance().recordException(e);
                }
            }
        }
    }

    /**
     * 计算文本居中X坐标（用于居中打印文本）
     * 根据中英文混合长度计算居中位置
     */
    private static int calcCenterX(String text)
    {
        // Treats the label as labelWidth * 8 dots wide, with wide chars taking lineSpacing dots
        // and others charSize dots. For a 40 mm label and a name with 2 wide and 1 narrow char:
        // (320 - 48 - 12) / 2 = 130. Callers replace a result of 0 or less with charSize.
        int wideCount = countWideChars(text);
        int narrowCount = text.length() - wideCount;
        return (labelWidth * 8 - lineSpacing * wideCount - charSize * narrowCount) / 2;
    }

    /**
     * 30×20mm 小尺寸标签打印布局
     * 最紧凑的布局，所有字段在同列逐行排列
     *
     * @param recordsBeanList SKU商品信息列表
     * @param isCheckAll true使用barcode，false使用barcodeSingle
     * @param storeName 门店名称
     * @param strings 布局属性字段索引数组
     */
    public static void printLayout30x20(List<BarCodeSkuEntity.RecordsBean> recordsBeanList,
                                        boolean isCheckAll, String storeName, String[] strings)
    {
        // 恰好4个有效字段时使用紧凑排列
        int nonBarcodeCount = 0;
        // Narrow mode is chosen only when exactly 4 entries lack '-'. It changes the row base
        // offsets below and keeps rowIndex at 0 for the first line.
        for (int i = 0; i < strings.length; i++)
        {
            if (!strings[i].contains("-")) nonBarcodeCount++;
        }
        if (nonBarcodeCount == 4)
        {
            narrowLayout = true;
        }
        else
        {
            narrowLayout = false;
        }

        for (BarCodeSkuEntity.RecordsBean item : recordsBeanList)
        {
            rowIndex = 0;
            // colScale 0 puts every text field at x = 0. In normal mode rowIndex is raised to 1
            // after the header, while narrow mode starts at 0.
            colScale = 0;

            // 过滤条件：已勾选 + 打印数量>0 + 对应条码非空
            try
            {
                if (item.isCheck())
                {
                    if (Integer.parseInt(item.getPrintNum()) > 0)
                    {

                    }
                    else continue;
                }
                else continue;
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
                continue;
            }

            if (isCheckAll && TextUtils.isEmpty(item.getBarcode()))
            {
                continue;
            }
            else if (!isCheckAll && TextUtils.isEmpty(item.getBarcodeSingle()))
            {
                continue;
            }

            // ========== 初始化TSC标签指令 ==========
            LabelCommand labelCommand = new LabelCommand();
            labelCommand.addSize(labelWidth, labelHeight);
            labelCommand.addGap(2);
            labelCommand.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
            labelCommand.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
            labelCommand.addReference(0, 0);
            labelCommand.addTear(EscCommand.ENABLE.ON);
            // This header adds no speed command, and density is sent before the buffer clear.
            labelCommand.addDensity(SharedPreferencesUtil.getBoolean(context, "IS_GP_PRINT", true) ?
                    LabelCommand.DENSITY.DNESITY1 : LabelCommand.DENSITY.DNESITY10);
            labelCommand.addCls();

            // Raising the start row only in normal mode, combined with the -charSize or base
            // adjustments below, lines the first field up near the top of the 20 mm label in both
            // modes.
            if (!narrowLayout)
            {
                rowIndex = 1;
            }

            boolean isPrintSuccess = false;

            for (int index = 0; index < strings.length; index++)
            {
                String fieldIndex = strings[index];
                if (!fieldIndex.contains("-"))
                {
                    switch (fieldIndex)
                    {
                    case "0": // 门店名称
                    {
                        int labelDotsCenter_width = calcCenterX(storeName);
                        int x = labelDotsCenter_width > 0 ? labelDotsCenter_width : charSize;
                        // The store name sits at a fixed y = 4 and only advances rowIndex.
                        int y = 4;
                        labelCommand.addText(x, y,
                                LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                LabelCommand.ROTATION.ROTATION_0,
                                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                storeName);
                        rowIndex++;
                        isPrintSuccess = true;
                        break;
                    }
                    case "12": // 条码
                    {
                        String barcode = "";
                        if (isCheckAll && !TextUtils.isEmpty(item.getBarcode()))
                        {
                            barcode = item.getBarcode();
                        }
                        if (!isCheckAll && !TextUtils.isEmpty(item.getBarcodeSingle()))
                        {
                            barcode = item.getBarcodeSingle();
                        }
                        if (TextUtils.isEmpty(barcode)) return;
                        // strings[0] is safe here because this code runs only inside the loop over
                        // a non-empty array. A leading entry with '-' shifts normal-mode barcodes
                        // 2 dots down instead of 12 up. In narrow mode at rowIndex 1, y = 24 + 0 +
                        // 4 = 28.
                        int y = narrowLayout
                                ? lineSpacing * rowIndex + charSize * (rowIndex - 1) + 4
                                : lineSpacing * rowIndex + charSize * (rowIndex - 1)
                                + (strings[0].contains("-") ? 2 : -charSize);
                        try
                        {
                            // Every code, long or short, is drawn as a bitmap here: an image of
                            // 460x72 placed at x = -10, 230 dots wide, in OR mode. The digits go
                            // 40 dots below its top in FONT_1, centered by calcCenterX.
                            labelCommand.addBitmap(-10, y, LabelCommand.BITMAP_MODE.OR, 230,
                                    CodeUtils.createBarcode(barcode, 460, 72));
                            int x = calcCenterX(barcode);
                            x = (x > 0 ? x : charSize);
                            labelCommand.addText(x, y + 40,
                                    LabelCommand.FONTTYPE.FONT_1,
                                    LabelCommand.ROTATION.ROTATION_0,
                                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                    barcode);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            return;
                        }
                        isPrintSuccess = true;
                        break;
                    }
                    case "1": // 款号
                    case "2": // 名称
                    case "3": // 颜色
                    case "4": // 尺码
                    case "5": // 零售价
                    case "6": // 折扣价
                    case "7": // 成分
                    case "8": // 执行标准
                    case "9": // 安全类别
                    case "10": // 品质等级
                    case "11": // 洗衣指引
                    case "13": // 品牌
                    case "14": // 特价
                    case "15": // 会员价
                    case "16": // 地
                    case "17": // 经销商
                    {
                        String fieldText = buildFieldText(fieldIndex, item);
                        if (!TextUtils.isEmpty(fieldText))
                        {
                            // Rows are 34 dots apart (24 + 10). In narrow mode the base is
                            // charSize when the first entry has '-' and 9 otherwise: rowIndex 2
                            // gives 48 + 10 + 9 = 67. In normal mode the base is 0 or -12:
                            // rowIndex 2 gives 46 when the first entry has no '-'.
                            int y = narrowLayout
                                    ? lineSpacing * rowIndex + 10 * (rowIndex - 1) + (strings[0].contains("-") ? charSize : 9)
                                    : lineSpacing * rowIndex + 10 * (rowIndex - 1)
                                    + (strings[0].contains("-") ? 0 : -charSize);
                            int x = charSize * colScale;
                            labelCommand.addText(x, y,
                                    LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                                    LabelCommand.ROTATION.ROTATION_0,
                                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                                    fieldText);
                            rowIndex++;
                            isPrintSuccess = true;
                        }
                        break;
                    }
                    default:
                        break;
                    }
                }
            }

            if (!isPrintSuccess) continue;

            // ========== 下发打印指令 ==========
            labelCommand.addPrint(Integer.parseInt(item.getPrintNum()));
            Vector<Byte> datas = labelCommand.getCommand();
            if (BarcodeUsbPrinter.isConnected())
            {
                try
                {
                    BarcodeUsbPrinter.getInstance();
                    boolean ok = BarcodeUsbPrinter.getPrinter().writeDataImmediately(datas);
                    CrashHandler.getInstance().recordPrinterMessage("PrinterBarUsb writeDataImmediately = " + ok);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    CrashHandler.getInstance().recordException(e);
                }
            }
            else if (BluetoothPrinterManager.isTscConnected())
            {
                try
                {
                    BluetoothPrinterManager.getInstance();
                    boolean ok = BluetoothPrinterManager.getPrinter().writeDataImmediately(datas);
                    CrashHandler.getInstance().recordPrinterMessage("PrinterBlue writeDataImmediately = " + ok);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    CrashHandler.getInstance().recordException(e);
                }
            }
        }
    }

    /**
     * 显示Toast消息（静默处理，不崩溃）
     */
    private static void showToast(String message)
    {
        try
        {
            // Builds the toast on the application context, so it does not depend on an activity.
            // Any exception from creating or showing it is caught and printed, so a failed toast
            // never interrupts the caller.
            ToastCompat compatToast = ToastCompat.makeText(BaseApplication.getInstance(),
                    message, Toast.LENGTH_SHORT);
            // A text toast has no view on newer SDKs; the listener only matters for a view toast.
            if (compatToast.getView() != null)
            {
                compatToast.setBadTokenListener((toast) ->
                {
                    LogUtils.logD("ToastCompat", "弹窗失败");
                });
            }
            compatToast.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
