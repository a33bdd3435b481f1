/*
 * Whenever the clerk popup closes, restores full window opacity and hides the soft keyboard on the
 * fragment.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.widget.PopupWindow;

class ClerkPopupDismissListener implements PopupWindow.OnDismissListener {

    final EmployeeCommissionFragment fragment;

    ClerkPopupDismissListener(EmployeeCommissionFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
        fragment.hideSoftInput();
    }

}
