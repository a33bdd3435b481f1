/*
 * When the commission type popup closes, restores full window opacity, undoing the 0.5 dim from
 * showTypePopup, and unchecks the type selector so it is checked only while the popup is open.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.widget.PopupWindow;

class CommissionTypePopupDismissListener implements PopupWindow.OnDismissListener {

    final ModifyCommissionSettingFragment fragment;

    CommissionTypePopupDismissListener(ModifyCommissionSettingFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
        fragment.tvCommissionType.setChecked(false);
    }

}
