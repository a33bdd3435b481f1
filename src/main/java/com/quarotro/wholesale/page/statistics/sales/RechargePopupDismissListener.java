/*
 * When the recharge statistics popup closes, this restores the window alpha to 1.0 (fully opaque)
 * and hides the soft keyboard.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.widget.PopupWindow;

class RechargePopupDismissListener implements PopupWindow.OnDismissListener {
    final RechargeStatisticsFragment fragment;

    RechargePopupDismissListener(RechargeStatisticsFragment rechargeStatisticsFragment) {
        this.fragment = rechargeStatisticsFragment;
    }

    @Override
    public void onDismiss() {
        this.fragment.setWindowAlpha(1.0f);
        this.fragment.hideSoftInput();
    }
}
