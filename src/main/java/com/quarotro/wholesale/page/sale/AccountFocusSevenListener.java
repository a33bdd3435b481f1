/*
 * Sets the account fragment's inputIndex to 7 when the watched view gains focus; losing focus
 * leaves it unchanged.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;

class AccountFocusSevenListener implements View.OnFocusChangeListener {
    final SaleAccountFragment fragment;
    AccountFocusSevenListener(SaleAccountFragment host) { this.fragment = host; }
    @Override public void onFocusChange(View v, boolean hasFocus) { if (hasFocus) fragment.inputIndex = 7; }
}
