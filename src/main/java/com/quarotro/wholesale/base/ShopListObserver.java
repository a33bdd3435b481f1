/*
 * Rebuilds the fragment's shop list each time search results arrive, keeping only shops with state
 * 0 and, unless showAll is set, a non-zero merchant id. It then finds the fragment's merchant id
 * in that list to mark the selected row and label the checkbox.
 */
package com.quarotro.wholesale.base;

import android.widget.CheckBox;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.ShopSearchBean;

import java.util.List;

class ShopListObserver implements Observer<List<ShopSearchBean>> {
    final ShopSelectFragment owner;
    final boolean showAll;
    final CheckBox checkBox;

    ShopListObserver(ShopSelectFragment owner, boolean showAll, CheckBox checkBox) {
        this.owner = owner;
        this.showAll = showAll;
        this.checkBox = checkBox;
    }
    @Override
    public void onChanged(List<ShopSearchBean> list) {
        // A null result leaves the previous list in place.
        if(list == null) return;
        owner.shops.clear();
        for (ShopSearchBean item : list) {
            if ((showAll || item.getMerchantId() != 0)
                    && (item.getState() == 0)
                    ) {
                owner.shops.add(item);
            }
        }
        owner.selectedIndex = 0;
        boolean foundSelected = false;
        // selectedIndex counts the loop steps: with merchant id 7 and kept ids [3, 7] it ends at
        // 1. With no match it ends at the list size, and the selection is set to -1.
        for (ShopSearchBean itemSel : owner.shops) {
            if (owner.merchantId == itemSel.getMerchantId()) {
                ShopSearchBean selectedShop = owner.shops.get(owner.selectedIndex);
                checkBox.setText(selectedShop.getStoreName());
                owner.adapter.setSelectedPositionSilently(owner.selectedIndex);
                foundSelected = true;
                break;
            } else {
                owner.selectedIndex ++;
            }
        }
        if (!foundSelected) {
            owner.adapter.setSelectedPositionSilently(-1);
        }
        owner.adapter.notifyDataSetChanged();
    }

}
