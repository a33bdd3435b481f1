/*
 * Runs whenever the add-staff post popup closes: it restores the window alpha to fully opaque (1f)
 * and unchecks tvPost.
 */
package com.quarotro.wholesale.page.settings.staff;

import android.widget.PopupWindow;

class AddStaffDismissListener implements PopupWindow.OnDismissListener {
    final AddStaffFragment fragment;

    AddStaffDismissListener(AddStaffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1f);
        fragment.tvPost.setChecked(false);
    }
}
