/*
 * Switches the print label search to product code mode. It closes the popup, shows the product
 * code field, hides and clears the purchase order field, resets the order number and relabels the
 * type toggle. It then reloads the list that matches the current search mode.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.zyyoona7.popup.EasyPopup;

class ProductCodeSearchClickListener implements View.OnClickListener {
    final PrintLabelPopupListener owner;
    final EasyPopup dialog;

    ProductCodeSearchClickListener(PrintLabelPopupListener owner, EasyPopup dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The stored order number and the hidden field are both cleared, so no purchase order
        // value carries into the reload.
        this.owner.fragment.purchaseOrderNo = "";
        this.owner.fragment.etProductCode.setVisibility(View.VISIBLE);
        this.owner.fragment.etPurchaseOrder.setVisibility(View.GONE);
        this.owner.fragment.etPurchaseOrder.setText("");
        this.owner.fragment.tvProdTypeCode.setText((this.owner.fragment.getString(R.string.in_prod)));
        // A searchMode of 0 reloads product codes; any other value reloads SKU codes.
        if (this.owner.fragment.searchMode == 0) {
            this.owner.fragment.reloadProductCodes();
        } else {
            this.owner.fragment.reloadSkuCodes();
        }
    }
}
