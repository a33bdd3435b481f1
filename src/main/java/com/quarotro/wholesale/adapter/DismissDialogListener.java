/*
 * Button callback for DialogHelper that dismisses whatever TDialog is passed to onBindView.
 * RemarkClickListener creates one for each remark dialog and passes itself in, kept as
 * clickListener.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class DismissDialogListener implements DialogHelper.ViewButtonListener {
  final RemarkClickListener clickListener;

  DismissDialogListener(RemarkClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onBindView(BindViewHolder viewHolder, View view, TDialog dialog) {
    dialog.dismiss();
  }
}
