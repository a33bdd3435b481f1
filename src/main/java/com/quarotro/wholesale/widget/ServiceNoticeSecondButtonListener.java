package com.quarotro.wholesale.widget;

import android.view.View;

class ServiceNoticeSecondButtonListener implements View.OnClickListener {
    final CommonServiceNoticeDialog dialog;

    ServiceNoticeSecondButtonListener(CommonServiceNoticeDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Forwards to onCall on the dialog's listener. It does nothing when no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCall();
        }
    }
}
