/*
 * When the pending-orders dialog is dismissed, unchecks every pending order so the next opening
 * starts with none selected; a null pendList skips this step. It then nulls the fragment's
 * references to the dialog's list views and adapter.
 */
package com.quarotro.wholesale.page.sale;

import android.content.DialogInterface;

import com.quarotro.wholesale.PendListBean;
import com.quarotro.wholesale.dialog.DialogHelper;

class PendDismissListener implements DialogHelper.DismissListener {
    final SaleLeftFragment fragment;

    PendDismissListener(SaleLeftFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (fragment.pendList != null) {
            for (int i = 0; i < fragment.pendList.size(); i++) {
                PendListBean bean = fragment.pendList.get(i);
                bean.setCheck(false);
                fragment.pendList.set(i, bean);
            }
        }
        fragment.linPendList = null;
        fragment.recyclerPendList = null;
        fragment.pendListAdapter = null;
    }
}
