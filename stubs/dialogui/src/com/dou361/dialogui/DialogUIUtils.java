/*
 * Small stand-in for DialogUI (com.dou361.dialogui:jjdxm-dialogui 1.0.3), written from the app's
 * calls: the entry point of the date picker dialog.
 */
package com.dou361.dialogui;

import android.content.Context;

import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;

public class DialogUIUtils {

    private DialogUIUtils() {
    }

    /**
     * Prepares a date picker; BuildBean.show() shows it.
     *
     * @param gravity  window gravity of the dialog
     * @param title    dialog title
     * @param date     the date shown first, in milliseconds (0: now)
     * @param dateType 0 year-month, 1 date, 2 date and minutes, 3 date and seconds (the
     *                 library's DateSelectorWheelView.TYPE_* values)
     * @param tag      handed back to the listener
     */
    public static BuildBean showDatePick(Context context, int gravity, String title, long date, int dateType,
                                         int tag, DialogUIDateTimeSaveListener listener) {
        BuildBean bean = new BuildBean();
        bean.mContext = context;
        bean.gravity = gravity;
        bean.dateTitle = title;
        bean.date = date;
        bean.dateType = dateType;
        bean.tag = tag;
        bean.dateTimeListener = listener;
        bean.cancelable = true;
        bean.outsideTouchable = true;
        return bean;
    }
}
