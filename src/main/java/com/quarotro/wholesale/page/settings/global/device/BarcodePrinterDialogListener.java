/*
 * Handles the two buttons of a dialog opened from the barcode printer page. Confirm dismisses the
 * dialog and asks the fragment to request Bluetooth permission, and cancel only dismisses it.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

/**
 * 对话框按钮点击监听器
 */
class BarcodePrinterDialogListener implements DialogHelper.ViewButtonListener {
    final BarcodePrinterNewFragment fragment;

    BarcodePrinterDialogListener(BarcodePrinterNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindView(BindViewHolder viewHolder, View view, final TDialog tDialog) {
        // A click on any other view id matches no case, so the dialog stays open.
        switch (view.getId()) {
            case R.id.beta_confirm_button:
                tDialog.dismiss();
                fragment.requestBluetoothPermission();
                break;

            case R.id.beta_cancel_button:
                tDialog.dismiss();
                break;
        }
    }
}
