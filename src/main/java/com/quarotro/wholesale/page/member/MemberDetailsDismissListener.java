/*
 * When its PopupWindow closes, sets the fragment window alpha back to 1.0f first, then notifies
 * the fragment through onPopupDismissed.
 */
package com.quarotro.wholesale.page.member;

import android.widget.PopupWindow;

class MemberDetailsDismissListener implements PopupWindow.OnDismissListener {

    final MemberDetailsFragment fragment;

    MemberDetailsDismissListener(MemberDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
        fragment.onPopupDismissed();
    }
}
