/*
 * When the date dialog is dismissed, by any route, the fragment's date checkbox is unchecked
 * again.
 */
package com.quarotro.wholesale.page.purchase;

import android.content.DialogInterface;

class ProdDateDismissListener implements DialogInterface.OnDismissListener {
    final ProdPurchcseFragment fragment;
    ProdDateDismissListener(ProdPurchcseFragment fragment) { this.fragment = fragment; }

        @Override
        public void onDismiss(DialogInterface dialog) {
            fragment.tvDate.setChecked(false);
        }


}
