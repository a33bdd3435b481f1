/*
 * Takes a start date picked in the dialog and checks it against the end date shown. It is written
 * to the start-time view only if it is not later.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class CountingDocumentsStartDateListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
   final CountingDocumentsFragment f;
   CountingDocumentsStartDateListener(CountingDocumentsFragment f) { this.f = f; }
   @Override public void onSaveSelectedDate(int i, String date) {
       // Both values are parsed as yyyy-MM-dd. A start equal to the end passes because the
       // comparison is strict, while a later start shows a toast and returns early.
       try { if (StringUtil.stringToLong(date, "yyyy-MM-dd") > StringUtil.stringToLong(f.tvEndTime.getText().toString(), "yyyy-MM-dd")) {
               // A ParseException is printed and ignored, and control falls through, so the date
               // is written without the check.
               f.showCustomToast("开始日期不能晚于截止日期"); return; } } catch (ParseException e) { e.printStackTrace(); }
       f.tvStartTime.setText(date); }
}
