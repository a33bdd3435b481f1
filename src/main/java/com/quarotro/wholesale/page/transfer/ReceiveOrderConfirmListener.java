/*
 * Handles the confirm dialog on the transfer order detail screen. Confirm sends the order's
 * dispatchOrderNo with tradeStatus 1 to orderPresenter.processTransferOrder, and cancel only
 * closes the dialog. SendOrderConfirmListener follows the same steps with tradeStatus 2.
 */
package com.quarotro.wholesale.page.transfer;

import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.HashMap;

class ReceiveOrderConfirmListener implements DialogHelper.ViewButtonListener {
    final TransferOrderDetialFragment fragment;

    ReceiveOrderConfirmListener(TransferOrderDetialFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.quarotro.wholesale.dialog.DialogHelper.ViewButtonListener
    public void onBindView(BindViewHolder viewHolder, View view, TDialog tDialog) {
        int id = view.getId();
        if (id == R.id.beta_cancel_button) {
            tDialog.dismiss();
        } else if (id == R.id.beta_confirm_button) {
            tDialog.dismiss();
            // With a null or empty dispatchOrderNo the dialog still closes but no request is sent.
            if (!TextUtils.isEmpty(this.fragment.dispatchOrderNo)) {
                HashMap hashMap = new HashMap();
                hashMap.put("dispatchOrderNo", this.fragment.dispatchOrderNo);
                hashMap.put("tradeStatus", 1);
                this.fragment.orderPresenter.processTransferOrder(this.fragment.context, hashMap);
            }
        }
    }
}
