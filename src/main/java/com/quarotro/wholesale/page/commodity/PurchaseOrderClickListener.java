/*
 * Switches the print label search to purchase order mode. It closes the popup, hides the product
 * code field, shows the purchase order field and relabels the type toggle. It then reloads the
 * list that matches the current search mode.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.zyyoona7.popup.EasyPopup;

class PurchaseOrderClickListener implements View.OnClickListener {
    final PrintLabelPopupListener owner;
    final EasyPopup dialog;

    PurchaseOrderClickListener(PrintLabelPopupListener owner, EasyPopup dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        this.owner.fragment.etProductCode.setVisibility(View.GONE);
        this.owner.fragment.etPurchaseOrder.setVisibility(View.VISIBLE);
        // The product code text and the order number are both cleared, so neither leftover value
        // carries into the reload.
        this.owner.fragment.etProductCode.setText("");
        this.owner.fragment.purchaseOrderNo = "";
        this.owner.fragment.tvProdTypeCode.setText((this.owner.fragment.getString(R.string.in_stock_order)));
        // A searchMode of 0 reloads product codes; any other value reloads SKU codes, the same
        // branching as the product code entry.
        if (this.owner.fragment.searchMode == 0) {
            this.owner.fragment.reloadProductCodes();
        } else {
            this.owner.fragment.reloadSkuCodes();
        }
    }
}
