/*
 * Closes the delete-confirmation dialog when cancel is clicked, without running its confirm
 * callback.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.view.View;

class AttrDeleteCancelListener implements View.OnClickListener {
    final AttrDeleteDialog dialog;

    AttrDeleteCancelListener(AttrDeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
