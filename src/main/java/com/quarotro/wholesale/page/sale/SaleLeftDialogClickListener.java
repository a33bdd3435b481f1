/*
 * Handles button presses inside a dialog for the left sale fragment. Cancel only closes the
 * dialog. Confirm closes it, clears the fragment's selection and posts a true-valued event under
 * the order_sale_is_pend key.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class SaleLeftDialogClickListener implements DialogHelper.ViewButtonListener {
    final SaleLeftFragment fragment;

    SaleLeftDialogClickListener(SaleLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
        // Ids other than the two buttons fall through the switch and leave the dialog open.
        switch (view.getId()) {
            case R.id.beta_cancel_button: {
                dialog.dismiss();
                break;
            }
            case R.id.beta_confirm_button: {
                dialog.dismiss();
                this.fragment.clearSelection();
                KeyValue<Boolean> kv = new KeyValue<>();
                kv.setKey("order_sale_is_pend");
                kv.setValue(true);
                EventBusHelper.post(kv);
                break;
            }
        }
    }
}
