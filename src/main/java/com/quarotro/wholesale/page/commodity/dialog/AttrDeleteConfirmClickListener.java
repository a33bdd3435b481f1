/*
 * Handles the delete dialog's confirm button: it runs the dialog's confirm callback if one was
 * set, then dismisses the dialog.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.view.View;

class AttrDeleteConfirmClickListener implements View.OnClickListener {
    final AttrDeleteDialog dialog;

    AttrDeleteConfirmClickListener(AttrDeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.confirmListener != null)
            dialog.confirmListener.onClick(v);

        dialog.dismiss();
    }
}
