/*
 * Empties the fragment's product search field when the clear control is clicked. The fragment is
 * reached through the item binder it holds.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

class ProdTransferClearClickListener implements View.OnClickListener {
    final ProdTransferItemBinder holder;

    ProdTransferClearClickListener(ProdTransferItemBinder prodTransferItemBinder) {
        this.holder = prodTransferItemBinder;
    }

    @Override
    public void onClick(View v) {
        // The text is replaced with an empty string; the view itself is kept.
        this.holder.fragment.etSearchProd.setText("");
    }
}
