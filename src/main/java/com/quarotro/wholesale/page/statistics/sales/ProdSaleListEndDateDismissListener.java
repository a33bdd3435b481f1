/*
 * When the product-sale list's end-date dialog closes, this clears the checked state of tvDateEnd,
 * whether or not a date was saved.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.content.DialogInterface;

class ProdSaleListEndDateDismissListener implements DialogInterface.OnDismissListener {
    final ProdSaleListFragment fragment;

    ProdSaleListEndDateDismissListener(ProdSaleListFragment prodSaleListFragment) {
        this.fragment = prodSaleListFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.fragment.tvDateEnd.setChecked(false);
    }
}
