package com.quarotro.wholesale.widget;

import android.view.View;

class ServiceNoticeFirstButtonListener implements View.OnClickListener {
    final CommonServiceNoticeDialog dialog;

    ServiceNoticeFirstButtonListener(CommonServiceNoticeDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Forwards to onCancel on the dialog's listener. It does nothing when no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }
    }
}
