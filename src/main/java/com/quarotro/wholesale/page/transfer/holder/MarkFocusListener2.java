/*
 * Attaches the holder's mark watcher to tv_prd_mark when the field gains focus and removes it when
 * focus leaves, so text changes reach the watcher only while the field is focused.
 */
package com.quarotro.wholesale.page.transfer.holder;

import android.view.View;

class MarkFocusListener2 implements View.OnFocusChangeListener {
    final TransProdParentHolder holder;

    MarkFocusListener2(TransProdParentHolder transProdParentHolder) {
        this.holder = transProdParentHolder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.holder.tv_prd_mark.addTextChangedListener(this.holder.markWatcher);
        } else {
            this.holder.tv_prd_mark.removeTextChangedListener(this.holder.markWatcher);
        }
    }
}
