/*
 * When the purchase detail list's date dialog closes, by any route, its start-date checkbox is
 * unchecked; the end-date view is left alone.
 */
package com.quarotro.wholesale.page.purchase;

import android.content.DialogInterface;

class PurchaseDateDismissListener implements DialogInterface.OnDismissListener {
    final PurchaseDetialListFragment fragment;
    PurchaseDateDismissListener(PurchaseDetialListFragment fragment) { this.fragment = fragment; }


        @Override
        public void onDismiss(DialogInterface dialog) {
            fragment.tvDateStart.setChecked(false);
        }


}
