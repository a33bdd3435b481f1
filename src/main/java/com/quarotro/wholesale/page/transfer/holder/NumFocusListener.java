/*
 * Attaches the child row's current quantity watcher only while the quantity field has focus, so
 * text set by bind neither overwrites the stored stock nor fires onStockChanged.
 */
package com.quarotro.wholesale.page.transfer.holder;

import android.view.View;

class NumFocusListener implements View.OnFocusChangeListener {
    final TransProdChildHolder holder;

    NumFocusListener(TransProdChildHolder transProdChildHolder) {
        this.holder = transProdChildHolder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.holder.tv_prd_num.addTextChangedListener(this.holder.numWatcher);
        } else {
            this.holder.tv_prd_num.removeTextChangedListener(this.holder.numWatcher);
        }
    }
}
