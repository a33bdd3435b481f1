/*
 * Ties the holder's numWatcher to tv_prd_num by focus: it is added when the field gains focus and
 * removed when it loses it, so text set while unfocused does not reach the watcher.
 */
package com.quarotro.wholesale.page.transfer.holder;

import android.view.View;

class NumFocusListener2 implements View.OnFocusChangeListener {
    final TransProdParentHolder holder;

    NumFocusListener2(TransProdParentHolder transProdParentHolder) {
        this.holder = transProdParentHolder;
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
