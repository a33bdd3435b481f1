/*
 * Receives the date chosen in a DialogUI date-time dialog and writes that string straight into the
 * fragment's tvDate view, whatever tag the dialog passes.
 */
package com.quarotro.wholesale.page.settings.global.points;

/**
 * 日期选择响应
 */
class DateSelectCallback extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {

    final MemberPointsFragment fragment;

    DateSelectCallback(MemberPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaveSelectedDate(int tag, String date) {
        fragment.tvDate.setText(date);
    }
}
