/*
 * Records which input has focus on SaleAccountFragment: gaining focus sets inputIndex to 8, and
 * losing focus leaves inputIndex as it was.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;

class AccountFocusMode8Listener implements View.OnFocusChangeListener {
    final SaleAccountFragment fragment;

    AccountFocusMode8Listener(SaleAccountFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.inputIndex = 8;
        }
    }
}
