/*
 * Handles the buttons of the transfer-order cancel confirmation. Cancel only closes the dialog.
 * Confirm closes it and, when the fragment holds a dispatch order number, asks the order presenter
 * to process that order with trade status 3. If there is no order number, confirm only dismisses
 * the dialog and sends nothing.
 */
package com.quarotro.wholesale.page.transfer;

import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.HashMap;
import java.util.Map;

class TransferOrderCancelDialogListener implements DialogHelper.ViewButtonListener {
    final TransferOrderDetialFragment fragment;

    TransferOrderCancelDialogListener(TransferOrderDetialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindView(BindViewHolder dialogViewHolder, View view, TDialog tDialog) {
        int id = view.getId();
        if (id != R.id.beta_cancel_button) {
            if (id == R.id.beta_confirm_button) {
                tDialog.dismiss();
                // TextUtils.isEmpty treats null and "" alike, so either one skips the request
                // after the dialog is gone.
                if (!TextUtils.isEmpty(this.fragment.dispatchOrderNo)) {
                    Map<String, Object> hashMap = new HashMap<>();
                    hashMap.put("dispatchOrderNo", this.fragment.dispatchOrderNo);
                    hashMap.put("tradeStatus", 3);
                    this.fragment.orderPresenter.processTransferOrder(this.fragment.context, hashMap);
                    return;
                }
                return;
            }
            return;
        }
        tDialog.dismiss();
    }
}
