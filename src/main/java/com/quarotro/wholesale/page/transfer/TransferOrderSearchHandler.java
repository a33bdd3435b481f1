/*
 * Handles order search messages on the Handler. A message with what 2 acts on the product field's
 * text, what 3 only refreshes, and any other value is ignored. Returning false means the Handler's
 * own handleMessage also runs afterwards.
 */
package com.quarotro.wholesale.page.transfer;

import android.os.Handler;
import android.os.Message;

class TransferOrderSearchHandler implements Handler.Callback {
    final TransferToOrderFragment fragment;

    TransferOrderSearchHandler(TransferToOrderFragment transferToOrderFragment) {
        this.fragment = transferToOrderFragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // Non-empty text shows the filter popup and applies the search. Empty text
                // dismisses the popup if one exists, clears productName, hides the keyboard, and
                // refreshes the full list.
                if (this.fragment.etProduct.getText().length() > 0) {
                    this.fragment.showFilterPopup(this.fragment.etProduct);
                    this.fragment.applySearch(this.fragment.etProduct);
                } else {
                    if (this.fragment.filterPopup != null) {
                        this.fragment.filterPopup.dismiss();
                    }
                    this.fragment.productName = "";
                    this.fragment.hideSoftInput();
                    this.fragment.onRefresh();
                }
                // This runs after either branch, once the text check is done.
                this.fragment.disableSoftInput(this.fragment.etProduct);
                break;
            case 3:
                this.fragment.onRefresh();
                break;
        }
        return false;
    }
}
