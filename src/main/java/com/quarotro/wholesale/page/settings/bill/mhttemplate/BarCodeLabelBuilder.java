/*
 * Turns a list of SKU records into LabelRenderer objects for barcode label printing, one per
 * record that is printable. buildLabels reads the store name, the currency choice and the chosen
 * label size from the activity's MainViewModel. It stores the size in labelWidth and labelHeight,
 * then passes the configured comma-separated key list to one of five size-specific builders. Each
 * builder filters the records, walks the keys in order and draws lines through buildFieldText,
 * addWrappedLabel or the barcode calls, with countFittingChars deciding where long text is cut.
 * The static currencySymbol that buildLabels sets is read by buildFieldText for every price line,
 * so buildLabels has to run before a builder for the chosen currency to apply.
 */
package com.quarotro.wholesale.page.settings.bill.mhttemplate;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.bean.StoreDetialEntity;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances come only from create. Each one holds the Context used for renderers and string
 * resources, and the FragmentActivity used to reach MainViewModel and to inflate toast views.
 */
public class BarCodeLabelBuilder {
    /**
     * Private and static, so one value serves all instances; it is passed unchanged as the last
     * argument of every drawText call in this class.
     */
    private static Typeface typeface;
    /**
     * Prefix for price lines built by buildFieldText. It is static, so a value set by one
     * instance's buildLabels is seen by every later build, and it keeps its last value when the
     * settings carry no currency entry.
     */
    private static String currencySymbol = "￥";
    private final Context context;
    private final FragmentActivity host;
    /**
     * Bound to the main looper and given this builder; the handling of its messages lives in
     * PrintMessageHandler.
     */
    Handler handler = new PrintMessageHandler(this, Looper.getMainLooper());
    /**
     * Label size uses the same units as the layout names, such as 40x30. buildLabels overwrites
     * both fields before it dispatches, and every size builder reads them for LabelSize. A builder
     * called directly therefore uses whatever size was last set, which starts as 40x60.
     */
    private int labelWidth = 40;
    private int labelHeight = 60;

    private BarCodeLabelBuilder(Context context, FragmentActivity host) {
        this.context = context;
        this.host = host;
    }

    /**
     * Maps one layout key to the text of a single label line for one record. Text fields return ""
     * when their value is empty, so callers can test the result to decide whether to draw the line
     * and whether the record has any content. Price keys 5, 6, 14 and 15 have no such check and
     * always return a prefixed string. Keys 6, 14 and 15 all read getDiscountPrice and differ only
     * in prefix. Keys 0 and 12, unknown keys and any exception all yield "".
     */
    private static String buildFieldText(String key, BarCodeSkuEntity.RecordsBean orderEntity) {
        try {
            if (key.equals("1")) {
                if (TextUtils.isEmpty(orderEntity.getProductCode()))
                    return "";
                return "款号：" + orderEntity.getProductCode();
            } else if (key.equals("2")) {
                if (TextUtils.isEmpty(orderEntity.getProductName()))
                    return "";
                String value = orderEntity.getProductName();
                // Key 2 cuts by char count, not by width. For example, a 12-char name keeps chars
                // 0 to 8 and drops the last three.
                value = value.length() > 9 ? value.substring(0, 9) : value;
                return "名称：" + value;
            } else if (key.equals("22")) {
                if (TextUtils.isEmpty(orderEntity.getProductName()))
                    return "";
                String value = orderEntity.getProductName();
                // Key 22 returns the tail past char 9, and a name of 9 chars or fewer comes back
                // whole. None of the builders in this class act on key 22.
                value = value.length() > 9 ? value.substring(9, value.length()) : value;
                return "" + value;
            } else if (key.equals("3")) {
                if (TextUtils.isEmpty(orderEntity.getColor()))
                    return "";
                return "颜色：" + orderEntity.getColor();
            } else if (key.equals("4")) {
                if (TextUtils.isEmpty(orderEntity.getSize()))
                    return "";
                return "尺码：" + orderEntity.getSize();
            } else if (key.equals("5")) {
                // The price is joined with "" to make a string for
                // StringUtil.formatAmountFen2Yuan. There is no emptiness check, so this text is
                // never empty and always passes the builders' empty test.
                return "零售价：" + currencySymbol + StringUtil.formatAmountFen2Yuan(orderEntity.getRetailPrice() + "");
            } else if (key.equals("6")) {
                return "折后价：" + currencySymbol + StringUtil.formatAmountFen2Yuan(orderEntity.getDiscountPrice() + "");
            } else if (key.equals("14")) {
                return "特价：" + currencySymbol + StringUtil.formatAmountFen2Yuan(orderEntity.getDiscountPrice() + "");
            } else if (key.equals("15")) {
                return "会员价：" + currencySymbol + StringUtil.formatAmountFen2Yuan(orderEntity.getDiscountPrice() + "");
            } else if (key.equals("7")) {
                if (TextUtils.isEmpty(orderEntity.getComponent()))
                    return "";
                //成分含量上限
                String value = orderEntity.getComponent();
                // countFittingChars returns 0 when the whole component is narrower than 7 units,
                // and the component is then kept whole. For example, "棉95%" sums to 2.5 units,
                // gives 0 and stays as it is.
                int upperLimitCount = countFittingChars(value, 7);
                value = upperLimitCount > 0 && value.length() > upperLimitCount ? value.substring(0, upperLimitCount) : value;
                return "成分含量：" + value;
            } else if (key.equals("77")) {
                if (TextUtils.isEmpty(orderEntity.getComponent()))
                    return "";
                String value = orderEntity.getComponent();
                // Returns the component past the chars that fit in 7 width units, or "" when the
                // whole component fits. buildLabels6040 draws it only when it is not empty.
                int upperLimitCount = countFittingChars(value, 7);
                value = upperLimitCount > 0 && value.length() > upperLimitCount ? value.substring(upperLimitCount, value.length()) : "";
                return "" + value;
            } else if (key.equals("8")) {
                if (TextUtils.isEmpty(orderEntity.getExecutionStandard()))
                    return "";
                return "产品标准：" + orderEntity.getExecutionStandard();
            } else if (key.equals("9")) {
                if (TextUtils.isEmpty(orderEntity.getSecurityCategory()))
                    return "";
                return "安全类别：" + orderEntity.getSecurityCategory();
            } else if (key.equals("10")) {
                if (TextUtils.isEmpty(orderEntity.getQualityGrade()))
                    return "";
                return "质量等级：" + orderEntity.getQualityGrade();
            } else if (key.equals("11")) {
                if (TextUtils.isEmpty(orderEntity.getWashingMode()))
                    return "";
                return "洗涤方式：" + orderEntity.getWashingMode();
            } else if (key.equals("13")) {
                if (TextUtils.isEmpty(orderEntity.getBrandName()))
                    return "";
                return "品牌：" + orderEntity.getBrandName();
            } else if (key.equals("16")) {
                if (TextUtils.isEmpty(orderEntity.getGround()))
                    return "";
                return "场地：" + orderEntity.getGround();
            } else if (key.equals("17")) {
                if (TextUtils.isEmpty(orderEntity.getDealer()))
                    return "";
                return "经销商：" + orderEntity.getDealer();
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //ASCII字符按半个字宽计算，返回不超过给定宽度的字符数
    public static int countFittingChars(String str, int width) {
        if (str == null || str.length() == 0) {
            return 0;
        }
        StringBuilder strBuilder = new StringBuilder();
        final char[] strCharArray = str.toCharArray();
        double strWidth = 0;
        for (char aStrCharArray : strCharArray) {
            strBuilder.append(aStrCharArray);
            // Chars below 0x80 add 0.5 and every other char adds 1. A char outside the BMP is two
            // Java chars, so it adds 2.
            if (aStrCharArray < 0x80) {
                strWidth += 0.5;
            } else {
                strWidth++;
            }

            // Stopping at the first char that reaches width leaves that char as the last one in
            // strBuilder, which the checks below keep or drop.
            if (strWidth >= width) {
                break;
            }
        }

        // Landing exactly on width keeps every appended char; for example, "中文" at width 2 returns
        // 2.
        if (strWidth == width) {
            return strBuilder.toString().length();
        } else if (strWidth > width) {
            // Going past width drops the char that crossed it. For example, "abc中文" at width 2
            // sums 1.5 after "abc" and 2.5 at 中, so it returns 3 and keeps "abc".
            return strBuilder.toString().length() - 1;
        } else {
            // Never reaching width means the string fits whole; for example, "ab" at width 2 sums
            // 1.0 and returns 0.
            return 0;
        }
    }

    /**
     * This is the only way to get an instance. host must be a FragmentActivity, because
     * buildLabels takes MainViewModel from it and showToast inflates its view there.
     */
    public static BarCodeLabelBuilder create(Context context, FragmentActivity host) {
        return new BarCodeLabelBuilder(context, host);
    }

    /**
     * Draws a labelled field on one or two lines and prefixes the first line with label and a
     * full-width colon. The cut point comes from countFittingChars on the value alone, so the
     * label's own width is not part of upperLimit. The second line holds the whole rest of the
     * value with no further limit. The builders call this only after buildFieldText has shown that
     * the value is not empty. The same renderer is returned.
     */
    public static LabelRenderer addWrappedLabel(String productName, LabelRenderer labelRenderer, int upperLimit, String label) {
        int upperLimitCount = countFittingChars(productName, upperLimit);
        // For example, with upperLimit 6 the value "棉95%聚酯纤维5%" reaches 6.5 units at its 8th char,
        // so 7 chars fit. Line one is the label plus "：棉95%聚酯纤" and line two is "维5%".
        if (upperLimitCount > 0) {
            labelRenderer.drawText(label + "：" + (productName.length() < upperLimitCount ? productName : productName.substring(0, upperLimitCount)), new Style(Style.Align.LEFT), typeface);
            if (productName.length() > upperLimitCount) {
                productName = productName.substring(upperLimitCount, productName.length());
                labelRenderer.drawText(productName, new Style(Style.Align.LEFT), typeface);
            }
        } else {
            // A count of 0 means the value is narrower than upperLimit, so it goes on a single
            // line whole.
            productName = label + "：" + productName;
            labelRenderer.drawText(productName, new Style(Style.Align.LEFT), typeface);
        }
        return labelRenderer;
    }

    private int reservedE = 0;
    private int reservedF = 0;
    private int reservedG = 0;

    //显示项超过7个时返回10
    private int resolveColumnCount(int labelHeight, String[] repeatLabels, int defaultColumnCount) {
        int count = 0;
        for (String key : repeatLabels) {
            if (!key.contains("-")) {
                count++;
            }
        }
        if (count > 7) {
            return 10;
        }
        return defaultColumnCount;
    }

    /**
     * Shows message in a centred, long toast built from the custom R.layout.toast_layout view,
     * inflated against the host's toast_layout_root view. Any exception while inflating or showing
     * is logged, and the message is then dropped.
     */
    private void showToast(String message) {
        try {
            LayoutInflater inflater = host.getLayoutInflater();  //调用Activity的getLayoutInflater()
            View view = inflater.inflate(R.layout.toast_layout, (ViewGroup) host.findViewById(R.id.toast_layout_root));
            //直接设置在view中定义的id
            TextView tv = (TextView) view.findViewById(R.id.textViewToastText);
            tv.setText(message);
            Toast toast = new Toast(context);//获取Toast实例
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(view);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the selected label layout and currency from settings, then hands off to the
     * size-specific builder. Layouts "0" to "4" map to 40x30, 40x60, 40x80, 30x20 and 60x40.
     * Returns null, not an empty list, in any of these cases: the settings, the layout value or
     * its attribute list are missing; the layout value is outside "0" to "4"; or reading the
     * settings throws. Callers must check for null.
     */
    public List<LabelRenderer> buildLabels(List<BarCodeSkuEntity.RecordsBean> list, boolean mulitBarCode) throws WriterException {
        String storeName = "";
        SettingEntity setting = null;
        String[] repeatLabels = null;
        try {
            // ViewModelProviders.of(host) returns the MainViewModel scoped to the host activity,
            // so these are the settings and store detail the activity already holds.
            MainViewModel model = ViewModelProviders.of(host).get(MainViewModel.class);
            // Without store detail, storeName stays "" and key 0 draws an empty centred line.
            if (model.getStoreDetail().getValue() != null)
                storeName = model.getStoreDetail().getValue().getStoreName();
            // getSetting is cast to MutableLiveData to read its current value. A null value skips
            // all the settings below, which leads to a null return.
            setting = (SettingEntity) ((MutableLiveData) model.getSetting()).getValue();
            SettingEntity.PrinterSettingBean.LableLayoutAttributeBean label_layout_attribute_4030 = null;
            SettingEntity.PrinterSettingBean.LableLayoutAttributeBean label_layout_attribute_4060 = null;
            SettingEntity.PrinterSettingBean.LableLayoutAttributeBean label_layout_attribute_4080 = null;
            SettingEntity.PrinterSettingBean.LableLayoutAttributeBean label_layout_attribute_6040 = null;
            SettingEntity.PrinterSettingBean.LableLayoutAttributeBean label_layout_attribute_3020 = null;
            if(setting!=null && setting.getPrinter_setting()!=null) {
                 if(setting.getPrinter_setting().getHk_symbol()!=null) {
                     // Value "0" picks ￥ and any other value picks HK$. If getValue() is null,
                     // equals throws, the catch below logs it, repeatLabels stays null and the
                     // method returns null.
                     currencySymbol = setting.getPrinter_setting().getHk_symbol().getValue().equals("0") ? "￥" : "HK$";
                 }
                if (setting.getPrinter_setting().getLable_layout() != null) {
                    String lable_layout = setting.getPrinter_setting().getLable_layout().getValue();
                    // Stays -1 for any value other than "0" to "4". No branch below then runs,
                    // repeatLabels stays null and the size fields keep their earlier values.
                    int layoutIndex = -1;
                    if (!TextUtils.isEmpty(lable_layout)) {
                        switch (lable_layout) {
                            case "0":
                                layoutIndex = 0;
                                break;
                            case "1":
                                layoutIndex = 1;
                                break;
                            case "2":
                                layoutIndex = 2;
                                break;
                            case "3":
                                layoutIndex = 3;
                                break;
                            case "4":
                                layoutIndex = 4;
                                break;
                        }

                        // Each branch sets both size fields before it reads the key list. When the
                        // attribute is missing, repeatLabels stays null, so the null return below
                        // comes before any dispatch on the new size.
                        if (layoutIndex == 0) {
                            label_layout_attribute_4030 = setting.getPrinter_setting().getLabel_layout_attribute_4030();
                            labelWidth = 40;
                            labelHeight = 30;
                            if (label_layout_attribute_4030 != null) {
                                // Splitting on commas keeps key order, which is the order the
                                // lines are drawn. For example, "0,2,12" gives store name, then
                                // name, then barcode. A null value throws here and is caught
                                // below.
                                repeatLabels = label_layout_attribute_4030.getValue().split(",");
                            }
                        } else if (layoutIndex == 1) {
                            label_layout_attribute_4060 = setting.getPrinter_setting().getLabel_layout_attribute_4060();
                            labelWidth = 40;
                            labelHeight = 60;
                            if (label_layout_attribute_4060 != null) {
                                repeatLabels = label_layout_attribute_4060.getValue().split(",");
                            }
                        } else if (layoutIndex == 2) {
                            label_layout_attribute_4080 = setting.getPrinter_setting().getLabel_layout_attribute_4080();
                            labelWidth = 40;
                            labelHeight = 80;
                            if (label_layout_attribute_4080 != null) {
                                repeatLabels = label_layout_attribute_4080.getValue().split(",");
                            }
                        } else if (layoutIndex == 3) {
                            label_layout_attribute_3020 = setting.getPrinter_setting().getLabel_layout_attribute_3020();
                            labelWidth = 30;
                            labelHeight = 20;
                            if (label_layout_attribute_3020 != null) {
                                repeatLabels = label_layout_attribute_3020.getValue().split(",");
                            }
                        } else if (layoutIndex == 4) {
                            label_layout_attribute_6040 = setting.getPrinter_setting().getLabel_layout_attribute_6040();
                            labelWidth = 60;
                            labelHeight = 40;
                            if (label_layout_attribute_6040 != null) {
                                repeatLabels = label_layout_attribute_6040.getValue().split(",");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Every settings failure ends here; the result then depends only on whether
            // repeatLabels was set before the failure.
            e.printStackTrace();
        }
        if (repeatLabels == null) {
            return null;
        }
        // The five size pairs set above are all distinct, so exactly one builder runs once
        // repeatLabels is non-null. A WriterException from a builder is not caught and passes
        // straight to the caller.
        if (labelHeight == 30 && labelWidth == 40) {//40*30
            return buildLabels4030(list, mulitBarCode, storeName, repeatLabels);
        }
        if (labelHeight == 60 && labelWidth == 40) {//40*60
            return buildLabels4060(list, mulitBarCode, storeName, repeatLabels);
        }
        if (labelHeight == 80 && labelWidth == 40) {//40*80
            return buildLabels4080(list, mulitBarCode, storeName, repeatLabels);
        }
        if (labelHeight == 20 && labelWidth == 30) {//30*20
            return buildLabels3020(list, mulitBarCode, storeName, repeatLabels);
        }
        if (labelHeight == 40 && labelWidth == 60) {//60*40
            return buildLabels6040(list, mulitBarCode, storeName, repeatLabels);
        }
        return null;
    }

    /**
     * Builds one renderer for each record that passes the filters and draws at least one line.
     * Lines follow the order of repeatLabels, and every field is a single line. The renderer gets
     * a fixed last argument of 5, without resolveColumnCount. The returned list may be empty but
     * is never null.
     */
    public List<LabelRenderer> buildLabels4030(List<BarCodeSkuEntity.RecordsBean> list, boolean mulitBarCode, String storeName, String[] repeatLabels) throws WriterException {

        List<LabelRenderer> labelList = new ArrayList<>();
        // Records are handled in list order, and the result keeps that order.
        for (BarCodeSkuEntity.RecordsBean orderEntity : list) {
            try {
                // Skips unchecked records, a print count of zero or less, and a count that is not
                // an integer, including null. Parsing here also guarantees that the later
                // setCopies parse succeeds.
                if (!orderEntity.isCheck()) {
                    continue;
                }
                if (Integer.parseInt(orderEntity.getPrintNum()) <= 0) {
                    continue;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                continue;
            }
            // A record needs a barcode for the chosen mode even when key 12 is not in the layout.
            // The mode uses getBarcode when mulitBarCode is true and getBarcodeSingle otherwise.
            if (mulitBarCode && TextUtils.isEmpty(orderEntity.getBarcode()))
                continue;
            if (!mulitBarCode && TextUtils.isEmpty(orderEntity.getBarcodeSingle()))
                continue;

            // A new renderer is made for each record. MarginConfig(0, 0, 6, 16) is the same in all
            // five builders.
            LabelRenderer labelRenderer = new LabelRenderer(context, new LabelSize(labelWidth, labelHeight), new MarginConfig(0, 0, 6, 16), 5);
            boolean isAdd = false;
            for (String key : repeatLabels) {
                // Keys that contain "-" are skipped, the same ones resolveColumnCount leaves out.
                if (key.contains("-"))
                    continue;
                if (key.equals("0")) {//店名
                    // The store name is drawn and counts as content even when it is empty, so a
                    // layout that includes key 0 never drops a record for lack of lines.
                    labelRenderer.drawText(storeName, new Style(Style.Align.CENTER), typeface);
                    isAdd = true;
                } else if (key.equals("1")) {//款号
                    // An empty result means the field has no value, so the line is skipped and
                    // isAdd keeps its current state.
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("2")) {//名称
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    // On this size the name is one line, cut at 9 chars by buildFieldText, and the
                    // rest of the name is not drawn.
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("3")) {//颜色
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("4")) {//尺码
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("5")) {//零售价
                    // Price keys always pass this test, because buildFieldText gives them a prefix
                    // whatever the price is.
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("6")) {//折后价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("7")) {//成分含量
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    // On this size the component is one line, cut at 7 width units by
                    // buildFieldText, and the rest is not drawn.
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("8")) {//产品标准
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("9")) {//安全类别
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("10")) {//质量等级
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("11")) {//洗涤方式
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("12")) {//条码
                    // barCode is taken from the same getter that the record filter above already
                    // required to be non-empty for this mode.
                    String barCode = "";
                    if (mulitBarCode && !TextUtils.isEmpty(orderEntity.getBarcode()))
                        barCode = orderEntity.getBarcode();
                    if (!mulitBarCode && !TextUtils.isEmpty(orderEntity.getBarcodeSingle()))
                        barCode = orderEntity.getBarcodeSingle();
                    if (TextUtils.isEmpty(barCode))
                        continue;
                    // The barcode is encoded as CODE_128 and drawn centred, then its text is drawn
                    // centred below it with 6 as the Style's second argument.
                    labelRenderer.drawBarcode(new BarcodeGenerator(barCode, BarcodeFormat.CODE_128), new Style(Style.Align.CENTER));
                    labelRenderer.drawText(barCode, new Style(Style.Align.CENTER, 6), typeface);
                    isAdd = true;
                } else if (key.equals("13")) {//品牌
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("14")) {//特价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("15")) {//会员价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("16")) {//场地
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("17")) {//经销商
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                }
            }
            // A record with no drawn line is left out instead of printing a blank label.
            if (!isAdd)
                continue;
            // The print count parsed above sets how many copies this renderer prints.
            labelRenderer.setCopies(Integer.parseInt(orderEntity.getPrintNum()));
            labelList.add(labelRenderer);
        }
        return labelList;
    }

    /**
     * Passes message on to showToast, except for the one exact message about an empty deviceId
     * parameter, which is dropped without notice. The equals call requires message to be non-null.
     */
    public void showError(String message) {
        if (message.equals("deviceId参数不能为空")) {
            return;
        }
        showToast(message);
    }

    /**
     * Works like buildLabels4030, with two differences. The renderer's last argument comes from
     * resolveColumnCount with a default of 20. The name, component, standard, security, washing,
     * ground and dealer fields wrap onto two lines through addWrappedLabel, using labels from
     * string resources instead of buildFieldText's prefixes.
     */
    public List<LabelRenderer> buildLabels4060(List<BarCodeSkuEntity.RecordsBean> list, boolean mulitBarCode, String storeName, String[] repeatLabels) throws WriterException {
        int columnCount = resolveColumnCount(labelHeight, repeatLabels, 20);
        List<LabelRenderer> labelList = new ArrayList<>();
        for (BarCodeSkuEntity.RecordsBean orderEntity : list) {
            try {
                if (!orderEntity.isCheck()) {
                    continue;
                }
                if (Integer.parseInt(orderEntity.getPrintNum()) <= 0) {
                    continue;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                continue;
            }
            if (mulitBarCode && TextUtils.isEmpty(orderEntity.getBarcode()))
                continue;
            if (!mulitBarCode && TextUtils.isEmpty(orderEntity.getBarcodeSingle()))
                continue;

            // columnCount is worked out once, before the loop, and shared by the renderer of every
            // record.
            LabelRenderer labelRenderer = new LabelRenderer(context, new LabelSize(labelWidth, labelHeight), new MarginConfig(0, 0, 6, 16), columnCount);
            boolean isAdd = false;

            for (String key : repeatLabels) {
                if (key.contains("-"))
                    continue;
                if (key.equals("0")) {//店名
                    labelRenderer.drawText(storeName, new Style(Style.Align.CENTER), typeface);
                    isAdd = true;
                } else if (key.equals("1")) {//款号
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("2")) {//名称
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    // buildFieldText only decides whether this line is drawn. The drawn text is
                    // the raw name split at 9 width units, not key 2's 9-char cut. For example, a
                    // name of 11 full-width chars becomes 9 chars on line one and 2 on line two.
                    addWrappedLabel(orderEntity.getProductName(), labelRenderer, 9, context.getString(R.string.name));
                    isAdd = true;
                } else if (key.equals("3")) {//颜色
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("4")) {//尺码
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("5")) {//零售价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("6")) {//折后价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("7")) {//成分含量
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    // The component wraps at 6 units here, which is narrower than the 7 units key
                    // 7 uses in buildFieldText.
                    addWrappedLabel(orderEntity.getComponent(), labelRenderer, 6, context.getString(R.string.Ingredient_content));
                    isAdd = true;
                } else if (key.equals("8")) {//产品标准
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    // Standard, security category and washing mode each wrap at 7 units.
                    addWrappedLabel(orderEntity.getExecutionStandard(), labelRenderer, 7, context.getString(R.string.prod_stand));
                    isAdd = true;
                } else if (key.equals("9")) {//安全类别
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    addWrappedLabel(orderEntity.getSecurityCategory(), labelRenderer, 7, context.getString(R.string.safe_level));
                    isAdd = true;
                } else if (key.equals("10")) {//质量等级
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("11")) {//洗涤方式
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    addWrappedLabel(orderEntity.getWashingMode(), labelRenderer, 7, context.getString(R.string.laundry_guide));
                    isAdd = true;
                } else if (key.equals("12")) {//条码
                    String barCode = "";
                    if (mulitBarCode && !TextUtils.isEmpty(orderEntity.getBarcode()))
                        barCode = orderEntity.getBarcode();
                    if (!mulitBarCode && !TextUtils.isEmpty(orderEntity.getBarcodeSingle()))
                        barCode = orderEntity.getBarcodeSingle();
                    if (TextUtils.isEmpty(barCode))
                        continue;
                    labelRenderer.drawBarcode(new BarcodeGenerator(barCode, BarcodeFormat.CODE_128), new Style(Style.Align.CENTER));
                    labelRenderer.drawText(barCode, new Style(Style.Align.CENTER, 6), typeface);
                    isAdd = true;
                } else if (key.equals("13")) {//品牌
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("14")) {//特价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("15")) {//会员价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("16")) {//场地
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    // Ground wraps at 9 units and dealer at 8.
                    addWrappedLabel(orderEntity.getGround(), labelRenderer, 9, context.getString(R.string.ground));
                    isAdd = true;
                } else if (key.equals("17")) {//经销商
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    addWrappedLabel(orderEntity.getDealer(), labelRenderer, 8, context.getString(R.string.dealer));
                    isAdd = true;
                }
            }
            if (!isAdd)
                continue;
            labelRenderer.setCopies(Integer.parseInt(orderEntity.getPrintNum()));
            labelList.add(labelRenderer);
        }
        return labelList;
    }

    public List<LabelRenderer> buildLabels6040(List<BarCodeSkuEntity.RecordsBean> list, boolean mulitBarCode, String storeName, String[] repeatLabels) throws WriterException {
        // Uses the same filters and key walk as buildLabels4060, with a resolveColumnCount default
        // of 20, but fields stay on single lines. The name is cut to 9 chars by key 2, and the
        // component is the one field split over two lines, through keys 7 and 77.
        int columnCount = resolveColumnCount(labelHeight, repeatLabels, 20);
        List<LabelRenderer> labelList = new ArrayList<>();
        for (BarCodeSkuEntity.RecordsBean orderEntity : list) {
            try {
                if (!orderEntity.isCheck()) {
                    continue;
                }
                if (Integer.parseInt(orderEntity.getPrintNum()) <= 0) {
                    continue;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                continue;
            }
            if (mulitBarCode && TextUtils.isEmpty(orderEntity.getBarcode()))
                continue;
            if (!mulitBarCode && TextUtils.isEmpty(orderEntity.getBarcodeSingle()))
                continue;
            LabelRenderer labelRenderer = new LabelRenderer(context, new LabelSize(labelWidth, labelHeight), new MarginConfig(0, 0, 6, 16), columnCount);
            boolean isAdd = false;
            for (String key : repeatLabels) {
                if (key.contains("-"))
                    continue;
                if (key.equals("0")) {//店名
                    labelRenderer.drawText(storeName, new Style(Style.Align.CENTER), typeface);
                    isAdd = true;
                } else if (key.equals("1")) {//款号
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("2")) {//名称
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    // Chars of the name past the 9th are not drawn on this size.
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("3")) {//颜色
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("4")) {//尺码
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("5")) {//零售价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("6")) {//折后价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("7")) {//成分含量，超长部分另起一行
                    // The first line is the width-limited component from key 7. When the component
                    // is wider than 7 units, key 77 adds the chars past the first line as an
                    // unprefixed second line. isAdd is set only when the first line was drawn, and
                    // there is no early continue here.
                    if (!TextUtils.isEmpty(buildFieldText(key, orderEntity)) && !TextUtils.isEmpty(buildFieldText(key, orderEntity))) {
                        labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                        // For example, "棉95%聚酯纤维5%" reaches exactly 7 units at its 9th char. Line
                        // one is "成分含量：棉95%聚酯纤维5", and key 77 draws "%" as line two.
                        if (!TextUtils.isEmpty(buildFieldText("77", orderEntity))) {
                            labelRenderer.drawText(buildFieldText("77", orderEntity), new Style(Style.Align.LEFT), typeface);
                        }
                        isAdd = true;
                    }
                } else if (key.equals("8")) {//产品标准
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("9")) {//安全类别
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("10")) {//质量等级
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("11")) {//洗涤方式
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("12")) {//条码
                    String barCode = "";
                    if (mulitBarCode && !TextUtils.isEmpty(orderEntity.getBarcode()))
                        barCode = orderEntity.getBarcode();
                    if (!mulitBarCode && !TextUtils.isEmpty(orderEntity.getBarcodeSingle()))
                        barCode = orderEntity.getBarcodeSingle();
                    if (TextUtils.isEmpty(barCode))
                        continue;
                    labelRenderer.drawBarcode(new BarcodeGenerator(barCode, BarcodeFormat.CODE_128), new Style(Style.Align.CENTER));
                    labelRenderer.drawText(barCode, new Style(Style.Align.CENTER, 6), typeface);
                    isAdd = true;
                } else if (key.equals("13")) {//品牌
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("14")) {//特价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("15")) {//会员价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("16")) {//场地
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("17")) {//经销商
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                }
            }
            if (!isAdd)
                continue;
            labelRenderer.setCopies(Integer.parseInt(orderEntity.getPrintNum()));
            labelList.add(labelRenderer);
        }
        return labelList;
    }

    public List<LabelRenderer> buildLabels4080(List<BarCodeSkuEntity.RecordsBean> list, boolean mulitBarCode, String storeName, String[] repeatLabels) throws WriterException {
        // Matches buildLabels4060 in its filters, its wrapped fields and their widths. Only the
        // default passed to resolveColumnCount differs: 30 instead of 20.
        int columnCount = resolveColumnCount(labelHeight, repeatLabels, 30);
        List<LabelRenderer> labelList = new ArrayList<>();
        for (BarCodeSkuEntity.RecordsBean orderEntity : list) {
            try {
                if (!orderEntity.isCheck()) {
                    continue;
                }
                if (Integer.parseInt(orderEntity.getPrintNum()) <= 0) {
                    continue;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                continue;
            }
            if (mulitBarCode && TextUtils.isEmpty(orderEntity.getBarcode()))
                continue;
            if (!mulitBarCode && TextUtils.isEmpty(orderEntity.getBarcodeSingle()))
                continue;
            // With more than 7 active keys the last argument drops from 30 to 10.
            LabelRenderer labelRenderer = new LabelRenderer(context, new LabelSize(labelWidth, labelHeight), new MarginConfig(0, 0, 6, 16), columnCount);
            boolean isAdd = false;
            for (String key : repeatLabels) {
                if (key.contains("-"))
                    continue;
                if (key.equals("0")) {//店名
                    labelRenderer.drawText(storeName, new Style(Style.Align.CENTER), typeface);
                    isAdd = true;
                } else if (key.equals("1")) {//款号
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("2")) {//名称
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    addWrappedLabel(orderEntity.getProductName(), labelRenderer, 9, context.getString(R.string.name));
                    isAdd = true;
                } else if (key.equals("3")) {//颜色
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("4")) {//尺码
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("5")) {//零售价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("6")) {//折后价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("7")) {//成分含量
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    addWrappedLabel(orderEntity.getComponent(), labelRenderer, 6, context.getString(R.string.Ingredient_content));
                    isAdd = true;
                } else if (key.equals("8")) {//产品标准
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    addWrappedLabel(orderEntity.getExecutionStandard(), labelRenderer, 7, context.getString(R.string.prod_stand));
                    isAdd = true;
                } else if (key.equals("9")) {//安全类别
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    addWrappedLabel(orderEntity.getSecurityCategory(), labelRenderer, 7, context.getString(R.string.safe_level));
                    isAdd = true;
                } else if (key.equals("10")) {//质量等级
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("11")) {//洗涤方式
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    addWrappedLabel(orderEntity.getWashingMode(), labelRenderer, 7, context.getString(R.string.laundry_guide));
                    isAdd = true;
                } else if (key.equals("12")) {//条码
                    String barCode = "";
                    if (mulitBarCode && !TextUtils.isEmpty(orderEntity.getBarcode()))
                        barCode = orderEntity.getBarcode();
                    if (!mulitBarCode && !TextUtils.isEmpty(orderEntity.getBarcodeSingle()))
                        barCode = orderEntity.getBarcodeSingle();
                    if (TextUtils.isEmpty(barCode))
                        continue;
                    labelRenderer.drawBarcode(new BarcodeGenerator(barCode, BarcodeFormat.CODE_128), new Style(Style.Align.CENTER));
                    labelRenderer.drawText(barCode, new Style(Style.Align.CENTER, 6), typeface);
                    isAdd = true;
                } else if (key.equals("13")) {//品牌
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("14")) {//特价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("15")) {//会员价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("16")) {//场地
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    addWrappedLabel(orderEntity.getGround(), labelRenderer, 9, context.getString(R.string.ground));
                    isAdd = true;
                } else if (key.equals("17")) {//经销商
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    addWrappedLabel(orderEntity.getDealer(), labelRenderer, 8, context.getString(R.string.dealer));
                    isAdd = true;
                }
            }
            if (!isAdd)
                continue;
            labelRenderer.setCopies(Integer.parseInt(orderEntity.getPrintNum()));
            labelList.add(labelRenderer);
        }
        return labelList;
    }

    /**
     * Uses the same filters and key walk as buildLabels4030, with every field on one line. The
     * renderer's last argument is a fixed 3, and the barcode text uses 2 as the Style's second
     * argument instead of 6.
     */
    public List<LabelRenderer> buildLabels3020(List<BarCodeSkuEntity.RecordsBean> list, boolean mulitBarCode, String storeName, String[] repeatLabels) throws WriterException {
        List<LabelRenderer> labelList = new ArrayList<>();
        for (BarCodeSkuEntity.RecordsBean orderEntity : list) {
            try {
                if (!orderEntity.isCheck()) {
                    continue;
                }
                if (Integer.parseInt(orderEntity.getPrintNum()) <= 0) {
                    continue;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                continue;
            }
            if (mulitBarCode && TextUtils.isEmpty(orderEntity.getBarcode()))
                continue;
            if (!mulitBarCode && TextUtils.isEmpty(orderEntity.getBarcodeSingle()))
                continue;

            // resolveColumnCount is not used for this size, so the number of configured keys has
            // no effect on this argument.
            LabelRenderer labelRenderer = new LabelRenderer(context, new LabelSize(labelWidth, labelHeight), new MarginConfig(0, 0, 6, 16), 3);
            boolean isAdd = false;
            for (String key : repeatLabels) {
                if (key.contains("-"))
                    continue;
                if (key.equals("0")) {//店名
                    labelRenderer.drawText(storeName, new Style(Style.Align.CENTER), typeface);
                    isAdd = true;
                } else if (key.equals("1")) {//款号
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("2")) {//名称
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("3")) {//颜色
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("4")) {//尺码
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("5")) {//零售价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("6")) {//折后价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("7")) {//成分含量
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    // As on the 40x30 size, the component is one line cut at 7 width units, and
                    // the rest is not drawn.
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("8")) {//产品标准
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("9")) {//安全类别
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("10")) {//质量等级
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("11")) {//洗涤方式
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("12")) {//条码
                    String barCode = "";
                    if (mulitBarCode && !TextUtils.isEmpty(orderEntity.getBarcode()))
                        barCode = orderEntity.getBarcode();
                    if (!mulitBarCode && !TextUtils.isEmpty(orderEntity.getBarcodeSingle()))
                        barCode = orderEntity.getBarcodeSingle();
                    if (TextUtils.isEmpty(barCode))
                        continue;
                    labelRenderer.drawBarcode(new BarcodeGenerator(barCode, BarcodeFormat.CODE_128), new Style(Style.Align.CENTER));
                    // The second Style argument is 2 here, against 6 in the other four builders.
                    labelRenderer.drawText(barCode, new Style(Style.Align.CENTER, 2), typeface);
                    isAdd = true;
                } else if (key.equals("13")) {//品牌
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("14")) {//特价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("15")) {//会员价
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("16")) {//场地
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                } else if (key.equals("17")) {//经销商
                    if (TextUtils.isEmpty(buildFieldText(key, orderEntity)))
                        continue;
                    labelRenderer.drawText(buildFieldText(key, orderEntity), new Style(Style.Align.LEFT), typeface);
                    isAdd = true;
                }
            }
            // As in the other builders, a record whose keys drew nothing is not added, so the list
            // can be shorter than the number of checked records.
            if (!isAdd)
                continue;
            labelRenderer.setCopies(Integer.parseInt(orderEntity.getPrintNum()));
            labelList.add(labelRenderer);
        }
        return labelList;
    }

}
