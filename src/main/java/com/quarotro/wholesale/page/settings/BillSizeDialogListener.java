package com.quarotro.wholesale.page.settings;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

/**
 * Log upload dialog (dialog_notice_log). A radio click only records how many of the newest log
 * files to send (0, 1 or 2 stands for one, two or three files), and confirm starts the upload.
 */
class BillSizeDialogListener implements DialogHelper.ViewButtonListener {
  final AboutUsFragment fragment;

  /**
   * A one-element array shared with the creator, so the choice made by earlier clicks survives
   * until confirm.
   */
  final int[] selectedSize;

  BillSizeDialogListener(final AboutUsFragment fragment,
      final int[] selectedSize) {
    this.fragment = fragment;
    this.selectedSize = selectedSize;
  }

  @Override
  public void onBindView(BindViewHolder viewHolder,
      View view,
      TDialog tDialog) {
    switch (view.getId()) {
      case R.id.beta_cancel_button:
        tDialog.dismiss();
        break;
      case R.id.beta_confirm_button:
        // The dialog closes before the update. Cancel closes it without applying anything.
        tDialog.dismiss();
        fragment.uploadLocalLogs(selectedSize[0]);
        break;
      case R.id.rb_bill_size:
        selectedSize[0] = 0;
        break;
      case R.id.rb_bill_size_one:
        selectedSize[0] = 1;
        break;
      case R.id.rb_bill_size_two:
        selectedSize[0] = 2;
        break;
      default:
        break;
    }
  }
}
