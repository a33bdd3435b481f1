/*
 * Takes the date saved in the date picker dialog and shows its string in the fragment's date
 * field; the year argument is not read.
 */
package com.quarotro.wholesale.page.statistics.achievement;

class DatePickCallback extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {

    final EmployeeCommissionFragment fragment;

    DatePickCallback(EmployeeCommissionFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onSaveSelectedDate(int year, String dateStr) {
        fragment.tvDate.setText(dateStr);

    }

}
