/*
 * Click handler that closes the ScanPayDialog it was built with by calling that dialog's
 * dismissDialog method.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;

class ScanPayCancelClickListener implements View.OnClickListener {
    final ScanPayDialog dialog;

    ScanPayCancelClickListener(ScanPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissDialog();
    }
}
