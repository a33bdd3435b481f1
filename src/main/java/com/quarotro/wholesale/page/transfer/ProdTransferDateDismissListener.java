/*
 * Unchecks the fragment's date CheckBox whenever the dialog this listener is attached to is
 * dismissed, however the dismissal happens, so the toggle no longer shows as active.
 */
package com.quarotro.wholesale.page.transfer;

import android.content.DialogInterface;

class ProdTransferDateDismissListener implements DialogInterface.OnDismissListener {
    final ProdTransferFragment fragment;

    ProdTransferDateDismissListener(ProdTransferFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.tvDate.setChecked(false);
    }
}
