/*
 * Focus listener for a child row's quantity field: adds the holder's textWatcher when the field
 * gains focus and removes that same instance when focus leaves.
 */
package com.quarotro.wholesale.page.purchase.holder;

import android.view.View;

class StockFocusListener implements View.OnFocusChangeListener {
    final PurchaseProdChildHolder holder;

    StockFocusListener(PurchaseProdChildHolder holder) {
        this.holder = holder;
    }

    // Listen to edits only while the quantity field is focused
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            holder.tv_prd_num.addTextChangedListener(holder.textWatcher);
        } else {
            holder.tv_prd_num.removeTextChangedListener(holder.textWatcher);
        }
    }
}
