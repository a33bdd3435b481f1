/*
 * Handles the void-state choice in the order-state popup: it dismisses the popup, sets the
 * fragment's purState to "2" and shows 已作废 in tvPurState.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

/**
 * ComponentName:com.quarotro.wholesale.page.inventory.navigation
 * <p>
 * Description: 已作废
 */
class StockPdOrderCancelStateClickListener implements View.OnClickListener {
    final StockPdOrderStateBinder holder;  final EasyPopup popup;
     StockPdOrderCancelStateClickListener(StockPdOrderStateBinder holder, EasyPopup popup){
         this.holder = holder; this.popup = popup;}
    @Override
    public void onClick(View v) {
        popup.dismiss();
        // "2" is the value StockPdOrderStateBinder matches to highlight this entry the next time
        // the popup opens.
        holder.fragment.purState = "2";
        holder.fragment.tvPurState.setText("已作废");
    }
}
