/*
 * Opens the batch price adjustment dialog when the popup's button is tapped, after logging the tap
 * and closing the popup.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class BatchAdjustClickListener implements View.OnClickListener {
    final EasyPopup dialog;
    final ProductOverviewPopupCallback owner;

    BatchAdjustClickListener(ProductOverviewPopupCallback owner, EasyPopup dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.recordEvent("btn_goods_batch_adjust");
        //批量调价
        dialog.dismiss();
        // Both dialog listeners receive this object and reach the fragment through owner, so input
        // binding and confirm handling work on the same fragment.
        DialogHelper.showMessageDialog(owner.fragment.getActivity(), R.layout.batch_price_adjustment, owner.fragment.getString(R.string.bcp_price_adjusment), new PriceInputDialogListener(this), new PriceAdjustDialogClickListener(this));
    }
}
