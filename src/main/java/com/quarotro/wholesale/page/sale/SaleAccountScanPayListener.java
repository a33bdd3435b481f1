/*
 * Connects the scan-pay dialog to the sale fragment: closing the dialog starts scanning again, and
 * a submitted code is passed on to look up the payment result.
 */
package com.quarotro.wholesale.page.sale;

class SaleAccountScanPayListener implements ScanPayDialog.ScanPayDialogListener {
    SaleAccountScanPayListener(SaleAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose() {
        fragment.startScan();
    }

    @Override
    public void onCodeSubmit(String code) {
        fragment.queryPayResult(code);
    }

    final SaleAccountFragment fragment;
}
