/*
 * Confirms clearing zero-stock items. The confirm button closes the dialog and asks the fragment's
 * presenter to clear the stocks currently selected in the fragment. Cancel only closes the dialog.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.HashMap;
import java.util.Map;

class ProdStockDialogClickListener implements DialogHelper.ViewButtonListener {

    final ProdStockFragment fragment;
    ProdStockDialogClickListener(ProdStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
        switch (view.getId()) {
            case R.id.beta_confirm_button:
                dialog.dismiss();
                // The dialog closes even when there is no presenter, but then no request is made.
                // The selection is sent under the key handle in the parameter map.
                if(fragment.presenter != null) {
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("handle", fragment.selectedStocks);
                    fragment.presenter.clearZeroStock(fragment.context, paramMap);
                }
                break;
            case R.id.beta_cancel_button:
                dialog.dismiss();
                break;
        }
    }
}
