/*
 * Unchecks the end-date toggle of ProdSaleDetialListFragment whenever the end-date dialog is
 * dismissed, however it was closed.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.content.DialogInterface;

class EndDateDismissListener implements DialogInterface.OnDismissListener {
    final ProdSaleDetialListFragment fragment;

    EndDateDismissListener(ProdSaleDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.tvDateEnd.setChecked(false);
    }
}
