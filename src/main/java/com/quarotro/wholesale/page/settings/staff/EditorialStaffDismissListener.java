/*
 * Runs whenever the edit-staff post popup closes: it restores the window alpha to fully opaque
 * (1f) and unchecks cbPostArrow.
 */
package com.quarotro.wholesale.page.settings.staff;

import android.widget.PopupWindow;

class EditorialStaffDismissListener implements PopupWindow.OnDismissListener {
    final EditorialStaffFragment fragment;

    EditorialStaffDismissListener(EditorialStaffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1f);
        // This happens on every dismiss, including the dismiss called by the post option
        // listeners.
        fragment.cbPostArrow.setChecked(false);
    }
}
