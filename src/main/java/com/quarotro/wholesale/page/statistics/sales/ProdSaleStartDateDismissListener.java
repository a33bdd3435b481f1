/*
 * When the product-sale detail start-date dialog is dismissed, this unchecks tvDateStart,
 * whichever way the dialog was closed.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.content.DialogInterface;

class ProdSaleStartDateDismissListener implements DialogInterface.OnDismissListener {
    final ProdSaleDetialListFragment fragment;

    ProdSaleStartDateDismissListener(ProdSaleDetialListFragment prodSaleDetialListFragment) {
        this.fragment = prodSaleDetialListFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.fragment.tvDateStart.setChecked(false);
    }
}
