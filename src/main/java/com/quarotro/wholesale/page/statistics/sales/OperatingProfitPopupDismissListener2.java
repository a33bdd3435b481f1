/*
 * Does the same dismiss work as the other operating-profit listener: it resets the window alpha to
 * 1.0 and hides the soft keyboard when its popup closes.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.widget.PopupWindow;

class OperatingProfitPopupDismissListener2 implements PopupWindow.OnDismissListener {
    final OperatingProfitFragment fragment;

    OperatingProfitPopupDismissListener2(OperatingProfitFragment operatingProfitFragment) {
        this.fragment = operatingProfitFragment;
    }

    @Override
    public void onDismiss() {
        this.fragment.setWindowAlpha(1.0f);
        this.fragment.hideSoftInput();
    }
}
