/*
 * Reacts to each edit of the product search field. Every change puts the fragment into stock mode,
 * then shows or closes the search popup depending on whether text remains, and finally runs the
 * product search on the field.
 */
package com.quarotro.wholesale.page.transfer;

import android.text.Editable;
import android.text.TextWatcher;

class ProdTransferSearchWatcher implements TextWatcher {
    final ProdTransferItemBinder holder;

    ProdTransferSearchWatcher(ProdTransferItemBinder prodTransferItemBinder) {
        this.holder = prodTransferItemBinder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Stock mode is set on every change, whether text was added or removed.
        this.holder.fragment.isStockMode = true;
        // Any text opens the popup anchored to the search field. Empty text dismisses it only if a
        // popup exists, so clearing before any popup was made skips the call.
        if (s.length() > 0) {
            this.holder.fragment.showTopPopup(this.holder.fragment.etSearchProd);
        } else if (s.length() == 0 && this.holder.fragment.searchPopup != null) {
            this.holder.fragment.searchPopup.dismiss();
        }
        // The search still runs when the field becomes empty, after the popup has been handled.
        this.holder.fragment.searchProd(this.holder.fragment.etSearchProd);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
