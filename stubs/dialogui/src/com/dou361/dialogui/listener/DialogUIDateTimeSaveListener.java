/*
 * Small stand-in for DialogUI (com.dou361.dialogui:jjdxm-dialogui 1.0.3), written from the app's
 * calls: the callback of the date picker (DialogUIUtils.showDatePick).
 */
package com.dou361.dialogui.listener;

public abstract class DialogUIDateTimeSaveListener {

    /**
     * 点击保存返回的日期
     *
     * @param tag          the tag given to showDatePick
     * @param selectedDate the picked date, formatted after the date type ("yyyy-MM-dd" for type 1)
     */
    public abstract void onSaveSelectedDate(int tag, String selectedDate);
}
