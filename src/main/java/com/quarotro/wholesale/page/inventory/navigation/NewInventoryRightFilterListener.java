/*
 * Handles a click on a right-column filter item for NewInventoryFragment. When the confirm dialog
 * exists, it hides the keyboard, dismisses the dialog and has the presenter search products by the
 * item's attr id; with no dialog the click does nothing.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.adapter.StockPdSelectRightAdapter;
import com.quarotro.wholesale.bean.FliterItemBean;

class NewInventoryRightFilterListener implements StockPdSelectRightAdapter.OnItemClickListener {
    final NewInventoryFragment fragment;

    NewInventoryRightFilterListener(NewInventoryFragment fm) {
        this.fragment = fm;
    }

    @Override // com.quarotro.wholesale.adapter.StockPdSelectRightAdapter.OnItemClickListener
    public void onItemClick(FliterItemBean filterAttrBean) {
        if (this.fragment.confirmDialog != null) {
            this.fragment.hideKeyboard(this.fragment.confirmDialog.getDialog());
            this.fragment.confirmDialog.dismiss();
            int attrId = filterAttrBean.getAttrId();
            // An attr id of 0 searches with an empty string rather than "0"; for example, id 9
            // sends "9".
            if (attrId != 0) {
                this.fragment.presenter.searchProducts(this.fragment.context, "" + attrId, true, "");
            } else {
                this.fragment.presenter.searchProducts(this.fragment.context, "", true, "");
            }
        }
    }
}
