/*
 * Builds and sends an ESC/POS member recharge ticket to whichever Bluetooth or USB printer reports
 * connected. printMemberTicket first writes the printer's pending command buffer as a status probe
 * and stops on an unexpected code. It then reads store and printer settings from the activity's
 * MainViewModel into the class's static fields. Finally it assembles the ticket from the supplied
 * map with EscCommand and writes it out. Those statics (paper width, narrow character width,
 * currency word and the show flags) are shared across calls and keep their last values whenever a
 * setting is absent or unreadable, so the padding helpers depend on printMemberTicket having set
 * them first.
 */
package com.quarotro.wholesale.page.print;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.bean.StoreDetialEntity;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.dialog.SerializeUtils;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.google.gson.Gson;
import com.gprinter.command.EscCommand;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.log.LogUtils;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.Vector;

import me.drakeet.support.toast.ToastCompat;

/**
 * 会员充值单
 */
public class MemberTicketPrinter {

    /**
     * Paper width in millimetres, switched between 80 and 58 by the ticket setting; multiplied by
     * dotsFactor it gives the full line width used by the padding helpers (80 * 8 = 640).
     */
    public static int paperWidth  = 80;
    public static int dotsFactor  = 8;
    /**
     * Horizontal width charged per wide character (counted by countChineseChars) and per other
     * character when computing a print position; narrowCharWidth is reset to 12 or 9 on every
     * print.
     */
    public static int wideCharWidth = 24;
    public static int narrowCharWidth = 12;
    private static String currencySymbol = "元";
    /**
     * Per-line visibility flags driven by the member recharge layout setting; they start true and,
     * being static, keep the previous call's values if the layout is missing or fails to parse.
     */
    private static boolean showDate = true;
    private static boolean showMemberName = true;
    private static boolean showMobile = true;
    private static boolean showBalance = true;
    private static boolean showPoint = true;
    private static boolean showGivenAmount = true;
    private static boolean showPayType = true;

    /**
     * Bound to the main looper so a status message posted from printMemberTicket is handled on the
     * UI thread, whatever thread made the call.
     */
    static Handler uiHandler = new PrintHandler(Looper.getMainLooper());

    /**
     * Counts characters in the range U+0391 to U+FFE5, which takes in CJK ideographs and
     * full-width punctuation; for "员工：张三" all five characters match, giving 5. A null text throws.
     */
    public static int countChineseChars(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            String charAt = text.substring(i, i + 1);
            if (charAt.matches("[\u0391-\uFFE5]")) count++;
        }
        return count;
    }

    /**
     * Returns false on every path, so the only record of whether the ticket went out is the
     * writeDataImmediately result logged further down. A null activity skips all printing. A value
     * in mData that is not a String under a key read with a cast throws ClassCastException, which
     * is not caught here.
     */
    public static boolean printMemberTicket(Context context, androidx.fragment.app.FragmentActivity activity, Map<String,Object> mData) throws UnsupportedEncodingException, NullPointerException {
        // Logs the raw map before any check, so even calls that print nothing leave a trace of
        // their input.
        CrashHandler.getInstance().recordPrinterMessage(new Gson().toJson(mData));
        // Status probe: Bluetooth is tried before USB. A write result other than 0, 1 or -1 posts
        // a message with what 1 and the code in arg1 to uiHandler and aborts. An IOException is
        // only recorded, and printing carries on.
        if (BluetoothPrinterManager.isEscConnected()) {
            try {
                int mCode = BluetoothPrinterManager.writeCommand(BluetoothPrinterManager.getPrinter().getCommand(), 100L);
                if (mCode != 0 && mCode != 1 && mCode != -1) {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = mCode;
                    uiHandler.sendMessage(message);
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                CrashHandler.getInstance().recordException(e);
            }
        } else if (UsbPrinterManager.isEscConnected()) {
            try {
                int mCode = UsbPrinterManager.writeCommand(UsbPrinterManager.getPrinter().getCommand(), 100L);
                if (mCode != 0 && mCode != 1 && mCode != -1) {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = mCode;
                    uiHandler.sendMessage(message);
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                CrashHandler.getInstance().recordException(e);
            }
        }

        if (activity != null) {
            String msg = context.getString(R.string.notice_normal);
            String smallTicketPrintCheckOut = "0";
            String smallTicketPrintLayout = "0";

            try {
                // Settings are read synchronously with getValue(), so any LiveData that has not
                // been populated yet yields null and its setting is skipped.
                MainViewModel viewModel = androidx.lifecycle.ViewModelProviders.of(activity).get(MainViewModel.class);
                LoginInfoBean loginInfo = viewModel.getLoginInfo().getValue();
                boolean canLookMoney = true;//是否有权限查看金额
                if(loginInfo != null){
                    for (LoginMenuBean menu : loginInfo.getMenuList()) {
                        if (menu.getMenuId() == 2) {
                            canLookMoney = menu.getPerms().getProductViewCostPrice() == 0;
                            break;
                        }
                    }
                }

                StoreDetialEntity entity = viewModel.getStoreDetail().getValue();
                String storeName = entity != null ? entity.getStoreName() : "";

                LiveData<StoreDetialEntity> groupLivaData = viewModel.getStoreDetail();
                String smallTicketYouhuiDesc = "";
                String smallTicketMessageQrCode = null;
                if (groupLivaData != null && groupLivaData.getValue() != null) {
                    if (!TextUtils.isEmpty(groupLivaData.getValue().getWarnDesc())) {
                        smallTicketYouhuiDesc = groupLivaData.getValue().getWarnDesc();
                    }
                    if (!TextUtils.isEmpty(groupLivaData.getValue().getWxQrCode())) {
                        smallTicketMessageQrCode = groupLivaData.getValue().getWxQrCode();
                    }
                }


                // Everything down to the catch is wrapped in one try. An exception partway
                // through, such as getSmall_ticket() returning null or a short layout list, leaves
                // the settings already read in place and the rest at their earlier values.
                LiveData<SettingEntity> settingLivaData = viewModel.getSetting();
                SettingEntity settingEntity = settingLivaData.getValue();
                if (settingEntity != null) {
                    SettingEntity.PrinterSettingBean printer_setting = settingEntity.getPrinter_setting();
                    if (printer_setting != null) {
                        SettingEntity.PrinterSettingBean.SalesPrintCopiesBean sales_print_copies = printer_setting.getSales_print_copies();
                        SettingEntity.PrinterSettingBean.ReceiptPrintLayoutBean receipt_print_layout = printer_setting.getReceipt_print_layout();
                        SettingEntity.PrinterSettingBean.LableLayoutBean hk_symbol = printer_setting.getHk_symbol();
                        if (hk_symbol != null) {
                            // A currency value of "0" selects 元 and any other value 港元. The choice
                            // is stored statically and appended after balance, recharge and given
                            // amounts.
                            currencySymbol = hk_symbol.getValue().equals("0") ? "元" : "港元";
                        }
                        if (sales_print_copies != null) {
                            // The copies setting doubles as an on/off switch: it starts at "0",
                            // and if it is still "0" after the settings are read, the method
                            // returns before building anything.
                            smallTicketPrintCheckOut = sales_print_copies.getValue();
                        }
                        if (receipt_print_layout != null) {
                            smallTicketPrintLayout = receipt_print_layout.getValue();
                        }

                        SettingEntity.PrinterSettingBean.LableLayoutAttributeBean receipt_print_ticket = settingEntity.getSmall_ticket().getReceipt_print_ticket();
                        if (receipt_print_ticket != null) {
                            String valueTiket = receipt_print_ticket.getValue();
                            if (!TextUtils.isEmpty(valueTiket)) {
                                // Only "0" (58 mm) and "1" (80 mm) change the width; any other
                                // value keeps whatever width the previous call left.
                                switch (valueTiket) {
                                    case "0":
                                        //58纸
                                        paperWidth = 58;
                                        break;
                                    case "1":
                                        //80纸
                                        paperWidth = 80;
                                        break;
                                }
                            }
                        }

                        SettingEntity.SmallTiketSettingBean smallTiket = settingEntity.getSmall_ticket();
                        SettingEntity.PrinterSettingBean.LableLayoutAttributeBean receipt_print_ticket_item = smallTiket.getReceipt_print_ticket();
                        SettingEntity.PrinterSettingBean.LableLayoutAttributeBean member_ = smallTiket.getMember_recharge_ticket_layout();
                        if (receipt_print_ticket_item != null && member_ != null) {
                            String text = member_.getValue();
                            // The layout is a comma list read by position: date, member name,
                            // mobile, balance, points, given amount, pay type. A token containing
                            // "-" hides its line, so "a,-b,c,d,e,f,g" hides only the member name.
                            // A list with fewer than seven entries throws and falls to the catch
                            // below.
                            String[] lables = text.split(",");
                            if (lables != null) {
                                if (lables[0].contains("-")) {
                                    showDate = false;
                                } else {
                                    showDate = true;
                                }
                                if (lables[1].contains("-")) {
                                    showMemberName = false;
                                } else {
                                    showMemberName = true;
                                }
                                if (lables[2].contains("-")) {
                                    showMobile = false;
                                } else {
                                    showMobile = true;
                                }
                                if (lables[3].contains("-")) {
                                    showBalance = false;
                                } else {
                                    showBalance = true;
                                }
                                if (lables[4].contains("-")) {
                                    showPoint = false;
                                } else {
                                    showPoint = true;
                                }
                                if (lables[5].contains("-")) {
                                    showGivenAmount = false;
                                } else {
                                    showGivenAmount = true;
                                }
                                if (lables[6].contains("-")) {
                                    showPayType = false;
                                } else {
                                    showPayType = true;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (smallTicketPrintCheckOut.equals("0")) return false;
            // The map is checked only after the settings are read, because the earlier logging
            // call accepts a null map.
            if (mData == null) return false;

            EscCommand writer = new EscCommand();
            // The width is set before initialize and depends on paperWidth having been set by the
            // settings above.
            writer.addSetPrintingAreaWidth((short) paperWidth);
            writer.addInitializePrinter();
            // Must run before the employee line's position is computed, since both padding helpers
            // read narrowCharWidth.
            narrowCharWidth = (paperWidth == 80) ? 12 : 9;

            writer.addSetRightSideCharacterSpacing((byte) (0x01));
            writer.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            writer.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            // The title prints centred at double width and height with emphasis. Size and
            // justification are reset right after, so the following lines print at normal size.
            writer.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
            writer.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
            String title = context.getString(R.string.menber_changer);
            if (paperWidth == 58) {
                writer.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                writer.addText(title + "\n");
            } else {
                writer.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                writer.addText(title + "\n");
            }

            writer.addPrintAndLineFeed();
            writer.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
            writer.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            writer.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
            StringBuilder basicBuilder = new StringBuilder();
            // StringBuilder.append(Object) turns a missing employeeName into the text "null"
            // rather than failing.
            basicBuilder.append(context.getString(R.string.staff)).append("：").append(mData.get("employeeName"));
            String employeeText = basicBuilder.toString();
            if (paperWidth == 80) {
                // The 80 mm and 58 mm helpers charge wide characters 24 and 30 units respectively,
                // so the position differs for the same text.
                writer.addSetAbsolutePrintPosition((short) calcCenterPadding(employeeText));
            } else {
                writer.addSetAbsolutePrintPosition((short) calcCenterPadding58(employeeText));
            }
            writer.addText(employeeText);
            writer.addPrintAndLineFeed();

            String makeTime = (String) mData.get("makeTime");
            if (!TextUtils.isEmpty(makeTime) && showDate) {
                writer.addText(context.getString(R.string.date) + "：" + makeTime);
                writer.addPrintAndLineFeed();
            }

            String memberName = (String) mData.get("memberName");
            if (!TextUtils.isEmpty(memberName) && showMemberName) {
                writer.addText(context.getString(R.string.member_lable) + memberName);
                writer.addPrintAndLineFeed();
            }

            // The contact mobile comes from shared preferences under "store_mobile", not from
            // mData, so it prints whenever that preference is set and the flag allows it.
            String shopMobile = SharedPreferencesUtil.getString(context, "store_mobile");
            if (!TextUtils.isEmpty(shopMobile) && showMobile) {
                writer.addText(context.getString(R.string.connect_mobile) + "：" + shopMobile);
                writer.addPrintAndLineFeed();
            }

            String balance = (String) mData.get("balance");
            // The balance line and the lines after it are gated on memberName being non-empty
            // rather than on their own values. A missing balance is therefore concatenated as the
            // text "null".
            if (!TextUtils.isEmpty(memberName) && showBalance) {
                writer.addText(context.getString(R.string.yue) + "：" + balance + currencySymbol);
                writer.addPrintAndLineFeed();
            }

            String point = (String) mData.get("point");
            if (!TextUtils.isEmpty(memberName) && showPoint) {
                writer.addText(context.getString(R.string.point) + "：" + point);
                writer.addPrintAndLineFeed();
            }

            String amount = (String) mData.get("amount");
            // The recharge amount has no layout flag; it prints whenever a member name is present.
            if (!TextUtils.isEmpty(memberName)) {
                writer.addText(context.getString(R.string.recharge_amount) + amount + currencySymbol);
                writer.addPrintAndLineFeed();
            }

            String present = (String) mData.get("present");
            if (!TextUtils.isEmpty(memberName) && showGivenAmount) {
                writer.addText(context.getString(R.string.given_amount) + "：" + present + currencySymbol);
                writer.addPrintAndLineFeed();
            }

            // Prefixing "" makes numeric and string codes compare alike, so both 7 and "7" match.
            // Codes not listed, and a missing value ("null"), are printed as they are.
            String payType = "" + mData.get("payType");
            if (!TextUtils.isEmpty(memberName) && showPayType) {
                switch (payType) {
                    case "7":
                        payType = context.getString(R.string.scan_get_money);
                        break;
                    case "2":
                        payType = context.getString(R.string.shua_ka);
                        break;
                    case "1":
                        payType = context.getString(R.string.xian_jin);
                        break;
                    case "5":
                        payType = context.getString(R.string.ali);
                        break;
                    case "4":
                        payType = context.getString(R.string.wechart);
                        break;
                }
                writer.addText(context.getString(R.string.pay_type) + "：" + payType);
                writer.addPrintAndLineFeed();
            }

            // Four line feeds plus a ten-line feed push the last line past the tear edge. The raw
            // three-byte user command is appended after them so it is the final item in the
            // buffer.
            writer.addPrintAndLineFeed();
            writer.addPrintAndLineFeed();
            writer.addPrintAndLineFeed();
            writer.addPrintAndLineFeed();
            writer.addPrintAndFeedLines((byte) 0x0a);
            writer.addUserCommand(new byte[]{0x1d, 0x72, 0x01});

            Vector<Byte> vector = SerializeUtils.deepCopy(writer.getCommand());
            // Here USB is tried before Bluetooth, the reverse of the status probe. When both
            // report connected, the probe goes to Bluetooth and the ticket to USB.
            if (UsbPrinterManager.isEscConnected()) {
                try {
                    UsbPrinterManager.getInstance();
                    // The boolean result is only logged; an IOException is recorded and swallowed,
                    // so the caller sees false either way.
                    boolean writeDataImmediately = UsbPrinterManager.getPrinter().writeDataImmediately(vector);
                    CrashHandler.getInstance().recordPrinterMessage("PrinterTicketUsb writeDataImmediately = " + writeDataImmediately);
                } catch (IOException e) {
                    CrashHandler.getInstance().recordException(e);
                    e.printStackTrace();
                }
            } else if (BluetoothPrinterManager.isEscConnected()) {
                try {
                    BluetoothPrinterManager.getInstance();
                    boolean writeDataImmediately = BluetoothPrinterManager.getPrinter().writeDataImmediately(vector);
                    CrashHandler.getInstance().recordPrinterMessage("PrinterTicketBlue writeDataImmediately = " + writeDataImmediately);
                } catch (IOException e) {
                    CrashHandler.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }
        } else {
            // Without an activity there is no MainViewModel to read settings from, so nothing is
            // printed.
            LogUtils.logD("BaseApplication", "收到消息：-------->  activity");
            return false;
        }
        return false;
    }

    public static void showMessage(String msg) {

        // Delegates to showToast, which uses the application context, so this works without a live
        // activity.
        showToast(msg);
    }

    /**
     * Returns the absolute position that ends the text three wide-character widths (72 units)
     * before the right edge of an 80 mm line. For "员工：张三": 640 − 5 × 24 − 72 = 448; for "员工：Tom":
     * 640 − (3 × 24 + 3 × 12) − 72 = 460.
     */
    private static int calcCenterPadding(String text) {
        int chineseCount = countChineseChars(text);
        int asciiCount = text.length() - chineseCount;
        int totalWidth = paperWidth * dotsFactor;
        int textWidth = chineseCount * wideCharWidth + asciiCount * narrowCharWidth;
        return totalWidth - textWidth - wideCharWidth * 3;
    }
    /**
     * Same as calcCenterPadding but charges 30 per wide character and uses the 58 mm width (464).
     * "员工：张三" gives 464 − 150 − 72 = 242. Fourteen or more wide characters make the result
     * negative (464 − 420 − 72 = −28) before the short cast.
     */
    private static int calcCenterPadding58(String text) {
        int chineseCount = countChineseChars(text);
        int asciiCount = text.length() - chineseCount;
        int totalWidth = paperWidth * dotsFactor;
        int textWidth = chineseCount * 30 + asciiCount * narrowCharWidth;
        return totalWidth - textWidth - wideCharWidth * 3;
    }

    /**
     * 使用ToastCompat显示Toast
     */
    private static void showToast(final String message) {
        // Any failure building or showing the toast is caught and printed, so a message never
        // throws back into the caller.
        try {
            ToastCompat compatToast = ToastCompat.makeText(
                    BaseApplication.getInstance(),
                    message,
                    Toast.LENGTH_SHORT
            );

            // 设置Toast显示失败时的回调（文字Toast在新SDK上没有view，只有旧式view Toast才需要）
            if (compatToast.getView() != null) {
                compatToast.setBadTokenListener(toast -> LogUtils.logD("ToastCompat", "弹窗失败"));
            }

            // 显示Toast
            compatToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
