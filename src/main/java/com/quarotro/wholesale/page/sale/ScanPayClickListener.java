/*
 * Forwards a click to the scan-pay dialog's callback as onClose. When no callback is set, the
 * click does nothing.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;

class ScanPayClickListener implements View.OnClickListener {
    final ScanPayDialog dialog;

    ScanPayClickListener(ScanPayDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onClose();
        }
    }
}
