package com.quarotro.wholesale.page.order;

import android.widget.PopupWindow;

class ReturnOrderDetialBackDismissListener implements PopupWindow.OnDismissListener {
    final ReturnOrderDetialListFragment fragment;

    ReturnOrderDetialBackDismissListener(ReturnOrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // PopupWindow calls this on every dismissal, whatever the cause, so setWindowAlpha(1F) always
        // follows closing.
        fragment.setWindowAlpha(1F);
    }
}
