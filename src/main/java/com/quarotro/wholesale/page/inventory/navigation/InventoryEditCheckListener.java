/*
 * Handles a check box on the inventory edit dialog. Each toggle copies its state into the
 * fragment's selectAllStock flag and re-marks every SKU row in the fragment's stockAttrs list in
 * place. When the box is checked, every row is marked; when unchecked, only the row at
 * productIndex/skuIndex is. The changed list is then handed to skuParentAdapter so the list
 * redraws.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.CompoundButton;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;

class InventoryEditCheckListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        InventoryEditFragment fragment = inventoryHolder.fragment;
        fragment.selectAllStock = isChecked;
        // keyInputDecimal is raised on every toggle, whether the box was checked or unchecked.
        fragment.keyInputDecimal = true;
        // Checking this clears checkStockMul. Unchecking it leaves checkStockMul as it is.
        if (fragment.selectAllStock)
            fragment.checkStockMul.setChecked(false);
        for (int j = 0; j < fragment.stockAttrs.size(); j++) {
            for (int i = 0; i < fragment.stockAttrs.get(j).getListRow().size(); i++) {
                // Example: with productIndex 1, skuIndex 2 and the box unchecked, only
                // stockAttrs[1].listRow[2] ends checked; if the indexes point outside the lists,
                // every row ends unchecked.
                if (fragment.selectAllStock || (j == fragment.productIndex && i == fragment.skuIndex)) {
                    fragment.stockAttrs.get(j).getListRow().get(i).setCheck(true);
                } else {
                    fragment.stockAttrs.get(j).getListRow().get(i).setCheck(false);
                }
            }
        }
        fragment.skuParentAdapter.updateData(fragment.stockAttrs, fragment.showEmptyStock);

    }

    final InventoryEditDialogViewHandler inventoryHolder;

    InventoryEditCheckListener(InventoryEditDialogViewHandler handler) {
        this.inventoryHolder = handler;
    }

}
