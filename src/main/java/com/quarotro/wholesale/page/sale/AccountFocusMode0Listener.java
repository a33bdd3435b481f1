/*
 * Records which input has focus on SaleAccountFragment: gaining focus sets inputIndex to 0, and
 * losing focus leaves inputIndex as it was.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;

class AccountFocusMode0Listener implements View.OnFocusChangeListener {
    final SaleAccountFragment fragment;

    AccountFocusMode0Listener(SaleAccountFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.inputIndex = 0;
        }
    }
}
