/*
 * Wires the print label search-type popup. On show it attaches the product code and purchase order
 * entries, and each entry gets the popup so it can close it before switching the search mode.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class PrintLabelPopupListener implements DialogHelper.PopupListener {
    final PrintLabelFragment fragment;

    PrintLabelPopupListener(PrintLabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(EasyPopup mEasyPopup) {
        View productCode = mEasyPopup.findViewById(R.id.tv_prod_search_code);
        productCode.setOnClickListener(new ProductCodeSearchClickListener(this, mEasyPopup));
        View mPurchaseOrder = mEasyPopup.findViewById(R.id.tv_purchase_order);
        mPurchaseOrder.setOnClickListener(new PurchaseOrderClickListener(this, mEasyPopup));
    }

    @Override
    public void onDismiss() {
        // The type toggle is unchecked on every dismiss, whichever entry was picked or even if
        // none was.
        fragment.tvProdTypeCode.setChecked(false);
    }
}
