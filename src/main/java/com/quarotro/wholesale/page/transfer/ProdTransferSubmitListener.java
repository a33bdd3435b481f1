/*
 * Handles the dialog shown after a submit. Confirm starts a new form: it creates a new
 * 10-character randomId, calls resetForm, then posts two EventBus events. Cancel only closes the
 * dialog.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

class ProdTransferSubmitListener implements DialogHelper.ViewButtonListener {
    final ProdTransferFragment fragment;

    ProdTransferSubmitListener(ProdTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.quarotro.wholesale.dialog.DialogHelper.ViewButtonListener
    public void onBindView(BindViewHolder viewHolder, View view, TDialog tDialog) {
        int id = view.getId();
        if (id == R.id.beta_cancel_button) {
            tDialog.dismiss();
        } else if (id == R.id.beta_confirm_button) {
            tDialog.dismiss();
            // A fresh randomId is made on each confirm, so the next form does not carry the
            // previous one's id.
            this.fragment.randomId = StringUtil.getRandomString(10);
            this.fragment.resetForm();
            // The events are posted in order: "refresh_pur_order" with a null value, then
            // "prod_sale_refresh" with true. Subscribers match them by key.
            KeyValue refreshOrderEvent = new KeyValue();
            refreshOrderEvent.setKey("refresh_pur_order");
            refreshOrderEvent.setValue((Object) null);
            EventBusHelper.post(refreshOrderEvent);
            KeyValue refreshSaleEvent = new KeyValue();
            refreshSaleEvent.setKey("prod_sale_refresh");
            refreshSaleEvent.setValue(true);
            EventBusHelper.post(refreshSaleEvent);
        }
    }
}
