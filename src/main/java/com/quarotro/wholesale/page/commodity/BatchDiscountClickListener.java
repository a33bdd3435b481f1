/*
 * Opens the batch discount dialog from the product overview popup. A click first closes the popup,
 * then shows a message dialog built from the discount adjustment layout. Both dialog listeners get
 * this object, so they reach the fragment through owner.fragment.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class BatchDiscountClickListener implements View.OnClickListener {
    final ProductOverviewPopupCallback owner;
    final EasyPopup dialog;

    BatchDiscountClickListener(ProductOverviewPopupCallback owner, EasyPopup dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        DialogHelper.showMessageDialog(owner.fragment.getActivity(),
                R.layout.batch_discout_adjustment, owner.fragment.getString(R.string.bcp_discount),
                new DialogInitListener(this), new BatchDiscountDialogListener(this));
    }
}
