/*
 * Handles the pending-orders dialog buttons. Cancel dismisses the dialog and drops the fragment's
 * list view references. Confirm collects the pendOrderNo of every checked pending order and asks
 * the presenter to pick those orders, but only when the current sale has no member and no
 * products.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.ArrayList;
import java.util.List;

class PendDialogClickListener implements DialogHelper.ViewButtonListener {
    final SaleLeftFragment fragment;

    PendDialogClickListener(SaleLeftFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onBindView(BindViewHolder holder, View v, TDialog dialog) {
        switch (v.getId()) {
            case R.id.beta_cancel_button:
                dialog.dismiss();
                fragment.linPendList = null;
                fragment.recyclerPendList = null;
                fragment.pendListAdapter = null;
                break;
            case R.id.beta_confirm_button:
                // A sale in progress, meaning a member is set or any product is listed, blocks
                // picking, and the dialog stays open.
                if (fragment.member != null || fragment.selectedProducts.size() > 0) {
                    fragment.showCustomToast(fragment.getString(R.string.has_sale_data));
                    return;
                }
                if (fragment.pendList != null) {
                    boolean isSelect = false;
                    List<Integer> selectedList = new ArrayList<>();
                    for (int i = 0; i < fragment.pendList.size(); i++) {
                        if (fragment.pendList.get(i).isCheck()) {
                            isSelect = true;
                            selectedList.add(fragment.pendList.get(i).getPendOrderNo());
                        }
                    }
                    // A null list and a list with nothing checked give the same toast. For
                    // example, entries checked at positions 0 and 2 send their two order numbers
                    // in list order.
                    if (!isSelect) {
                        fragment.showCustomToast(fragment.getString(R.string.notice_select_order));
                    } else {
                        fragment.presenter.requestPickOrder(fragment.context, selectedList);
                    }
                } else {
                    fragment.showCustomToast(fragment.getString(R.string.notice_select_order));
                }
                break;
        }
    }
}
