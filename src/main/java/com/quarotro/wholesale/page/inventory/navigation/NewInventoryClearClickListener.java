/*
 * Clear key of the stock-check popup: it empties the fragment's mStrKey and passes an empty
 * string, with tvTotal, to fillStockAndTotal.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

/**
 * Description: 清空按钮点击监听
 */
class NewInventoryClearClickListener implements View.OnClickListener {
    final NewInventoryPopupBinder holder;
      NewInventoryClearClickListener(NewInventoryPopupBinder holder){
          this.holder = holder;
      }

    @Override
    public void onClick(View v) {
        // Nothing changes unless the fragment's needRefresh flag is set.
        if (holder.fragment.needRefresh) {
            holder.fragment.mStrKey = "";
            holder.fragment.fillStockAndTotal(holder.fragment.tvTotal, "");
        }
    }
}
