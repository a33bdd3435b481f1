/*
 * Handles the two buttons of a confirmation dialog on the account fragment: cancel only closes the
 * dialog, while confirm closes it and posts a key-value event to the event bus for its
 * subscribers.
 */
package com.quarotro.wholesale.page.returns;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class ConfirmDialogListener implements DialogHelper.ViewButtonListener {
    final ReturnAccountFragment fragment;

    ConfirmDialogListener(ReturnAccountFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
        // Clicks on any other view id fall through and do nothing.
        switch (view.getId()) {
            case R.id.beta_cancel_button:
                dialog.dismiss();
                break;
            case R.id.beta_confirm_button:
                dialog.dismiss();
                // The event carries key order_return_is_success with value true, and the fragment
                // itself is not touched here.
                KeyValue kv = new KeyValue<>();
                kv.setKey("order_return_is_success");
                kv.setValue(true);
                EventBusHelper.post(kv);
                break;
        }
    }
}
