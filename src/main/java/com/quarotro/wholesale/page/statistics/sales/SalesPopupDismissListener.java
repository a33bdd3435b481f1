/*
 * When a popup of SalesDataStatisticsFragment closes, window alpha is set back to 1.0, which is
 * fully opaque, and the soft keyboard is hidden.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.widget.PopupWindow;

class SalesPopupDismissListener implements PopupWindow.OnDismissListener {
    final SalesDataStatisticsFragment fragment;

    /**
     * <br>Description: 构造方法
     * @param frag SalesDataStatisticsFragment
     */
    SalesPopupDismissListener(SalesDataStatisticsFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
        fragment.hideKeyboard();
    }
}
