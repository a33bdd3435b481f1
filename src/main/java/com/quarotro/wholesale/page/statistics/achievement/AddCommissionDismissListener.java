/*
 * Restores AddCommissionSettingFragment when its popup closes, putting window opacity back to full
 * and unchecking the commission type field.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.widget.PopupWindow;

class AddCommissionDismissListener implements PopupWindow.OnDismissListener {
    final AddCommissionSettingFragment fragment;

    AddCommissionDismissListener(AddCommissionSettingFragment addCommissionSettingFragment) {
        this.fragment = addCommissionSettingFragment;
    }

    @Override
    public void onDismiss() {
        this.fragment.setWindowAlpha(1.0f);
        // Unchecking tvCommissionType keeps its checked look in step with the popup, which is no
        // longer visible.
        this.fragment.tvCommissionType.setChecked(false);
    }
}
