/*
 * Handles the two buttons of a DialogHelper TDialog. Cancel only dismisses it, while confirm
 * dismisses it and then calls the fragment's requestBluetoothPermission.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class BarcodePrinterDialogClickListener implements DialogHelper.ViewButtonListener {
  final BarcodePrinterFragment fragment;

  BarcodePrinterDialogClickListener(BarcodePrinterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
    // Clicks on views with any other id leave the dialog open.
    switch (view.getId()) {
      case R.id.beta_cancel_button:
        dialog.dismiss();

        break;
      case R.id.beta_confirm_button:
        dialog.dismiss();
        fragment.requestBluetoothPermission();

        break;
    }
  }
}
