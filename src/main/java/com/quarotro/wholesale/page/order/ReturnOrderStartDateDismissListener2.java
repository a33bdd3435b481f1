/*
 * When the start-date dialog is dismissed, for any reason, the start date view is unchecked so it
 * is no longer shown as active.
 */
package com.quarotro.wholesale.page.order;

import android.content.DialogInterface;

/**
 * 开始日期 Dialog 关闭后取消切换状态。
 */
class ReturnOrderStartDateDismissListener2 implements DialogInterface.OnDismissListener {

    final ReturnOrderDetialListFragment fragment;

    ReturnOrderStartDateDismissListener2(ReturnOrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.tvDateStart.setChecked(false);
    }
}
