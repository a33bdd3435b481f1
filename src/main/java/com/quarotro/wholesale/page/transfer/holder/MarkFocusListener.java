/*
 * Attaches the child row's current remark watcher while the remark field has focus and detaches it
 * when focus leaves, so only text changed during editing is copied into the product list.
 */
package com.quarotro.wholesale.page.transfer.holder;

import android.view.View;

class MarkFocusListener implements View.OnFocusChangeListener {
    final TransProdChildHolder holder;

    MarkFocusListener(TransProdChildHolder transProdChildHolder) {
        this.holder = transProdChildHolder;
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
