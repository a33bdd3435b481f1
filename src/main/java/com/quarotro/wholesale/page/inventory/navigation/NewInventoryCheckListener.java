/*
 * Keeps the fragment's isAllRows flag in step with a check box, raises needRefresh on every
 * toggle, rewrites the check marks in stockAttrs in place, and passes the list to parentSkuAdapter
 * for redrawing.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.CompoundButton;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;

/**
 * Either checks every SKU row or checks only the row at lastPos/lastSection (the last tapped cell), then redraws the
 * adapter.
 */
class NewInventoryCheckListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        NewInventoryFragment fragment = newInventoryHolder.fragment;
        fragment.isAllRows = isChecked;
        fragment.needRefresh = true;
        // Turning all rows on clears cbSelectAll; turning it off leaves cbSelectAll as it was.
        if (fragment.isAllRows)
            fragment.cbSelectAll.setChecked(false);
        for (int j = 0; j < fragment.stockAttrs.size(); j++) {
            for (int i = 0; i < fragment.stockAttrs.get(j).getListRow().size(); i++) {
                // The outer index j is compared with lastPos and the inner index i with
                // lastSection. Example: with lastPos 0, lastSection 3 and the box unchecked, only
                // stockAttrs[0].listRow[3] stays checked.
                if (fragment.isAllRows || (j == fragment.lastPos && i == fragment.lastSection)) {
                    fragment.stockAttrs.get(j).getListRow().get(i).setCheck(true);
                } else {
                    fragment.stockAttrs.get(j).getListRow().get(i).setCheck(false);
                }
            }
        }
        fragment.parentSkuAdapter.updateData(fragment.stockAttrs, fragment.showStockColumn);

    }

    final NewInventoryPopupBinder newInventoryHolder;

    NewInventoryCheckListener(NewInventoryPopupBinder handler) {
        this.newInventoryHolder = handler;
    }

}
