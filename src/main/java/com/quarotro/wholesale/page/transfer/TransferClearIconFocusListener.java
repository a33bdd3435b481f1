/*
 * Ties a clear icon's visibility to whether the watched view has focus.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;
import android.widget.ImageView;

class TransferClearIconFocusListener implements View.OnFocusChangeListener {
    final ImageView clearIndicator;
    final ProdTransferItemBinder holder;

    TransferClearIconFocusListener(ProdTransferItemBinder prodTransferItemBinder, ImageView imageView) {
        this.holder = prodTransferItemBinder;
        this.clearIndicator = imageView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // With focus the icon is shown. Without it, INVISIBLE hides the icon but keeps its space,
        // so nearby views do not shift when focus moves.
        if (hasFocus) {
            this.clearIndicator.setVisibility(View.VISIBLE);
        } else {
            this.clearIndicator.setVisibility(View.INVISIBLE);
        }
    }
}
