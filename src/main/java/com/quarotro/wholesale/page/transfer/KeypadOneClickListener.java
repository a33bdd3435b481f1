package com.quarotro.wholesale.page.transfer;

import android.view.KeyEvent;
import android.view.View;

/**
 * Digit key for the SKU quantity dialog. It does nothing while fragment.dirty is false.
 */
class KeypadOneClickListener implements View.OnClickListener{
    final ProdTransferItemBinder binder;

    KeypadOneClickListener(ProdTransferItemBinder binder){
        this.binder = binder;
    }

    @Override
    public void onClick(View v){
        ProdTransferFragment fragment = binder.fragment;
        if (fragment.dirty){
            // Passes this key's code to keyInput() and applies the result to the quantity and
            // amount totals.
            fragment.applyStock(fragment.tvStockSum,fragment.tvAmountSum,fragment.keyInput(KeyEvent.KEYCODE_NUMPAD_1));
        }
    }
}
