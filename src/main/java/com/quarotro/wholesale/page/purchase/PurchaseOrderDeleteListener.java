/*
 * Handles the two buttons of the delete-order confirmation dialog: cancel only dismisses it, while
 * confirm dismisses it and asks the presenter to remove the fragment's purchase order.
 */
package com.quarotro.wholesale.page.purchase;

import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.HashMap;
import java.util.Map;

class PurchaseOrderDeleteListener implements DialogHelper.ViewButtonListener {
    final PurchaseOrderDetialFragment fragment;

    PurchaseOrderDeleteListener(PurchaseOrderDetialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindView(BindViewHolder viewHolder, View view, TDialog tDialog) {
        switch (view.getId()) {
            case R.id.beta_cancel_button:
                tDialog.dismiss();
                break;
            case R.id.beta_confirm_button:
                tDialog.dismiss();
                // With a null or empty purchaseOrderId nothing is sent, although the dialog has
                // already closed.
                if (!TextUtils.isEmpty(fragment.purchaseOrderId)) {
                    Map<String, Object> params = new HashMap<>();
                    // The id reaches the presenter under the key "pendOrderId"; any other view id
                    // matches neither case and is ignored.
                    params.put("pendOrderId", fragment.purchaseOrderId);
                    fragment.presenter.removePurchaseOrder(fragment.context, params);
                }
                break;
        }
    }
}
