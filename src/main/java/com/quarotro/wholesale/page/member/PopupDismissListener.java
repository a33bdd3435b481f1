/*
 * When a popup closes, sets the window alpha back to 1 and resets the fragment's search state.
 */
package com.quarotro.wholesale.page.member;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final MemberManagementFragment fragment;

    PopupDismissListener(MemberManagementFragment server){
        fragment=server;
    }
    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1f);
        fragment.resetSearch();
    }
}
