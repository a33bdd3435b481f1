/*
 * Records which input has focus on SaleAccountFragment: gaining focus sets inputIndex to 1, and
 * losing focus leaves inputIndex as it was.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;

class AccountFocusMode1Listener implements View.OnFocusChangeListener {
    final SaleAccountFragment fragment;

    AccountFocusMode1Listener(SaleAccountFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.inputIndex = 1;
        }
    }
}
