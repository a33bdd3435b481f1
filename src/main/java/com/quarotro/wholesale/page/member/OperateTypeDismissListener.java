/*
 * On popup dismissal, restores the fragment window alpha to 1.0f and only then calls
 * onPopupDismissed, in the same order as the other dismiss listener.
 */
package com.quarotro.wholesale.page.member;

import android.widget.PopupWindow;

class OperateTypeDismissListener implements PopupWindow.OnDismissListener {

    final MemberDetailsFragment fragment;

    OperateTypeDismissListener(MemberDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
        fragment.onPopupDismissed();
    }
}
