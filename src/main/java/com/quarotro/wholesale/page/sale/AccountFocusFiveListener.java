/*
 * Sets the account fragment's inputIndex to 5 when the watched view gains focus; losing focus
 * leaves it unchanged.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;

class AccountFocusFiveListener implements View.OnFocusChangeListener {
    final SaleAccountFragment fragment;
    AccountFocusFiveListener(SaleAccountFragment host) { this.fragment = host; }
    @Override public void onFocusChange(View v, boolean hasFocus) { if (hasFocus) fragment.inputIndex = 5; }
}
