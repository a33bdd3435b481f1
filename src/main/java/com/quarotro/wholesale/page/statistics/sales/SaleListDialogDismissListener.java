/*
 * Receives dismiss callbacks from a DialogHelper dialog for ProdSaleListFragment and takes no
 * action when the dialog closes.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.content.DialogInterface;

import com.quarotro.wholesale.dialog.DialogHelper;

class SaleListDialogDismissListener implements DialogHelper.DismissListener {
    final ProdSaleListFragment fragment;

    SaleListDialogDismissListener(ProdSaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
