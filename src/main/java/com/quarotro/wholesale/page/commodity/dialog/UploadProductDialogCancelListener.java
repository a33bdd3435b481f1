/*
 * Forwards a debounced click on a view of UploadProductDialog to the dialog's onClicks handler,
 * which decides what the tapped view does.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadProductDialogCancelListener extends DebouncingOnClickListener {
    final UploadProductDialog_ViewBinding binding;
    final UploadProductDialog dialog;

    UploadProductDialogCancelListener(UploadProductDialog_ViewBinding binding, UploadProductDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // The base class drops rapid repeat taps before they reach this method.
        dialog.onClicks(view);
    }
}
