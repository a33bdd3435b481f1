/*
 * Copies the date string chosen in the DialogUI date picker into the add-member dialog's birthday
 * text view, ignoring the chooseTvId argument.
 */
package com.quarotro.wholesale.page.member.dialog;

class AddMemberBirthdayListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
  final AddMemberDialog dialog;

  AddMemberBirthdayListener(AddMemberDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSaveSelectedDate(int chooseTvId, final String date) {
    this.dialog.tvBirthday.setText(date);
  }
}
