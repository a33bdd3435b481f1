/*
 * Handles the stock warning action of the batch popup: it closes the popup, logs an event and
 * opens the inventory warning dialog with StockEditDialogListener and StockWarningDialogListener
 * as its two callbacks. Both dialog listeners receive this object and reach the fragment through
 * owner.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class StockButtonClickListener implements View.OnClickListener {
    final ProductOverviewPopupCallback owner;
    final EasyPopup popup;

    StockButtonClickListener(ProductOverviewPopupCallback productOverviewPopupCallback, EasyPopup popup) {
        this.owner = productOverviewPopupCallback;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.dismiss();
        this.owner.fragment.recordEvent("btn_goods_batch_warning");
        DialogHelper.showMessageDialog(this.owner.fragment.getActivity(), R.layout.dialog_inventory_warning, this.owner.fragment.getString(R.string.stock_ware), new StockEditDialogListener(this), new StockWarningDialogListener(this));
    }
}
