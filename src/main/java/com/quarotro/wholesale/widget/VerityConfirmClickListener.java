package com.quarotro.wholesale.widget;

import android.view.View;

class VerityConfirmClickListener implements View.OnClickListener {
    final CommonVerityDialog dialog;
    VerityConfirmClickListener(CommonVerityDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Reports onCancel to the dialog's listener. The click is ignored when none is set.
     */
    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }
    }
}
