package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

/**
 * Handles key 153 on the popup. It does nothing unless the fragment's needRefresh is true.
 */
class NewInventoryCode153ClickListener implements View.OnClickListener {
    final NewInventoryPopupBinder holder;

    NewInventoryCode153ClickListener(NewInventoryPopupBinder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        NewInventoryFragment fragment = this.holder.fragment;
        if (fragment.needRefresh) {
            // Passes tvTotal and the result of handleKeyInput for 153 to fillStockAndTotal.
            fragment.fillStockAndTotal(fragment.tvTotal, fragment.handleKeyInput(153));
        }

    }
}
