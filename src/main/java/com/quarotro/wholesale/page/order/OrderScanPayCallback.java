/*
 * Listener for the scan-pay dialog that sends its camera option to the fragment's scanner and
 * turns a submitted pay code into a payment request when no payment is under way.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.quarotro.wholesale.page.sale.ScanPayDialog;

class OrderScanPayCallback implements ScanPayDialog.ScanPayDialogListener {
    final OrderDetialFragment fragment;

    OrderScanPayCallback(OrderDetialFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The dialog's camera option: the scanner opens, and its code comes back to onActivityResult.
     */
    @Override
    public void onClose() {
        fragment.startScan();
    }

    @Override
    public void onCodeSubmit(String code) {
        //判断当前正在支付中，不处理
        boolean payEnable = fragment.scanPayDialog != null &&
                fragment.scanPayDialog.payCodeEdit != null &&
                fragment.scanPayDialog.progressBar.getVisibility() != View.VISIBLE;
        // A visible progress bar marks a payment in progress, so a second code is dropped instead
        // of starting another payment; a missing dialog or input field drops it too.
        if (payEnable) {
            // The code is put into the input field before paying so the dialog shows the code in
            // use.
            fragment.scanPayDialog.payCodeEdit.setText(code);
            fragment.payWithAuthCode(code);
        }
    }
}
