package com.quarotro.wholesale.page.order;

import android.view.View;

import com.quarotro.wholesale.page.sale.ScanPayDialog;

class OrderDetialScanPayCallback implements ScanPayDialog.ScanPayDialogListener {
    final OrderDetialDataFragment fragment;

    OrderDetialScanPayCallback(OrderDetialDataFragment orderDetialDataFragment) {
        this.fragment = orderDetialDataFragment;
    }

    public void onCodeSubmit(String code) {
        // Codes are dropped when the dialog or its edit field is null, and while progressBar is
        // visible. In that case payCodeEdit is not overwritten and submitAuthCode is not called again.
        if (this.fragment.scanPayDialog != null && this.fragment.scanPayDialog.payCodeEdit != null) {
            if (this.fragment.scanPayDialog.progressBar.getVisibility() != View.VISIBLE) {
                this.fragment.scanPayDialog.payCodeEdit.setText(code);
                this.fragment.submitAuthCode(code);
            }
        }
    }

    /**
     * The dialog's camera option: the scanner opens, and its code comes back to onActivityResult.
     */
    public void onClose() {
        this.fragment.startScan();
    }
}
