/*
 * When the type popup closes, this restores full window alpha and unchecks the type toggle.
 */
package com.quarotro.wholesale.page.settings;

import android.widget.PopupWindow;

class StaffMenuDismissListener implements PopupWindow.OnDismissListener {
    final StaffManagementFragment fragment;

    StaffMenuDismissListener(StaffManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
        fragment.tvStaffType.setChecked(false);
    }
}
