/*
 * Button callback for the remark dialog opened by RemarkClickListener. It ignores the holder and
 * the view that triggered it and only dismisses the dialog.
 */
package com.quarotro.wholesale.page.member.details;

import android.view.View;

import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class CloseDialogListener implements DialogHelper.ViewButtonListener {
  final RemarkClickListener owner;

  CloseDialogListener(RemarkClickListener owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
    dialog.dismiss();
  }
}
