/*
 * Adapts TDialog's bind callback to a DialogHelper.ButtonListener by passing it the view holder
 * through onBind. A null listener makes binding a no-op.
 */
package com.quarotro.wholesale.dialog;

import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;

class BinderCallbackAdapter implements OnBindViewListener {
    final DialogHelper.ButtonListener listener;

    BinderCallbackAdapter(DialogHelper.ButtonListener buttonListener) {
        this.listener = buttonListener;
    }

    @Override
    public void bindView(BindViewHolder dialogViewHolder) {
        if (this.listener != null) {
            this.listener.onBind(dialogViewHolder);
        }
    }
}
