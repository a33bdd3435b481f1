/*
 * Takes an end date picked in the date dialog and writes it to the fragment's end-time view,
 * unless it falls before the start date already shown.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class CountingDocumentsEndDateListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
   final CountingDocumentsFragment f;
   CountingDocumentsEndDateListener(CountingDocumentsFragment f) { this.f = f; }
   @Override public void onSaveSelectedDate(int i, String date) {
       // Both texts are parsed with the yyyy-MM-dd pattern. An end one day before the start
       // compares smaller, so the toast shows and the view keeps its old text. An equal date
       // passes because the test is strict.
       try { if (StringUtil.stringToLong(date, "yyyy-MM-dd") < StringUtil.stringToLong(f.tvStartTime.getText().toString(), "yyyy-MM-dd")) {
               // If parsing throws ParseException, the exception is only printed and the check is
               // skipped, so the date is still written.
               f.showCustomToast("截止日期不能早于开始日期"); return; } } catch (ParseException e) { e.printStackTrace(); }
       f.tvEndTime.setText(date); }
}
