package com.quarotro.wholesale.widget;

import android.view.View;

class ServiceNoticeThirdButtonListener implements View.OnClickListener {
    final CommonServiceNoticeDialog dialog;

    ServiceNoticeThirdButtonListener(CommonServiceNoticeDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Forwards to onCopyWechat on the dialog's listener. It does nothing when no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCopyWechat();
        }
    }
}
