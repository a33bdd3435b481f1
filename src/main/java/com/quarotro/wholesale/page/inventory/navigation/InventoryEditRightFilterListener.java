/*
 * Handles a click on a right-column filter item for InventoryEditFragment. When the fragment's top
 * select dialog exists, it hides the keyboard, dismisses the dialog and has the stock-check
 * presenter search products by the item's attr id.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.adapter.StockPdSelectRightAdapter;
import com.quarotro.wholesale.bean.FliterItemBean;

class InventoryEditRightFilterListener implements StockPdSelectRightAdapter.OnItemClickListener {
    final InventoryEditFragment fragment;

    InventoryEditRightFilterListener(InventoryEditFragment fm) {
        this.fragment = fm;
    }

    @Override // com.quarotro.wholesale.adapter.StockPdSelectRightAdapter.OnItemClickListener
    public void onItemClick(FliterItemBean filterAttrBean) {
        // With no dialog the click does nothing at all, including no search.
        if (this.fragment.selectDialogTop != null) {
            this.fragment.hideKeyboard(this.fragment.selectDialogTop.getDialog());
            this.fragment.selectDialogTop.dismiss();
            int attrId = filterAttrBean.getAttrId();
            // An attr id of 0 searches with an empty string rather than "0"; for example, id 12
            // sends "12".
            if (attrId != 0) {
                this.fragment.stockCheckPresenter.searchProducts(this.fragment.context, "" + attrId, true, "");
            } else {
                this.fragment.stockCheckPresenter.searchProducts(this.fragment.context, "", true, "");
            }
        }
    }
}
