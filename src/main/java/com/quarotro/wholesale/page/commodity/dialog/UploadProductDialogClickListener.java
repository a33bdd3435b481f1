/*
 * Passes a debounced click from a bound view of UploadProductDialog to dialog.onClicks, which
 * branches on the view it receives.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadProductDialogClickListener extends DebouncingOnClickListener {
    final UploadProductDialog_ViewBinding binding;
    final UploadProductDialog dialog;

    UploadProductDialogClickListener(UploadProductDialog_ViewBinding binding, UploadProductDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on unchanged so onClicks can tell which control fired.
        dialog.onClicks(view);
    }
}
