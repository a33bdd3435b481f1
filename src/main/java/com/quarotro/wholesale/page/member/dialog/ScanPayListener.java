/*
 * Connects the scan-pay dialog back to the recharge dialog. Closing it reopens the camera scan,
 * and a submitted code is written into the pay-code field and then sent as an auth code.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.view.View;

import com.quarotro.wholesale.page.sale.ScanPayDialog;

class ScanPayListener implements ScanPayDialog.ScanPayDialogListener {
    final MemberRechargeDialog dialog;
    ScanPayListener(MemberRechargeDialog dialog){
        this.dialog=dialog;
    }


    @Override
    public void onClose() {
        dialog.openScanCamera();
    }

    @Override
    public void onCodeSubmit(String code) {
        // ignore codes while a payment is still in progress
        if(dialog.scanPayDialog ==null || dialog.scanPayDialog.payCodeEdit ==null||dialog.scanPayDialog.progressBar.getVisibility()==View.VISIBLE) return ;
        dialog.scanPayDialog.payCodeEdit.setText(code);
        dialog.submitAuthCode(code);
    }
}
