/*
 * Unchecks the end-date toggle on the fragment whenever its picker dialog is dismissed, by any
 * means, so the toggle stops looking active.
 */
package com.quarotro.wholesale.page.purchase;

import android.content.DialogInterface;

/** 结束日期 选择弹窗消失监听器 */
class DateEndDismissListener implements DialogInterface.OnDismissListener {
    final PurchcseOrderFragment fragment;

    DateEndDismissListener(PurchcseOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.tvDateEnd.setChecked(false);
    }
}
