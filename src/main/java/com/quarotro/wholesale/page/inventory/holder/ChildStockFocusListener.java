/*
 * Attaches the holder's stock watcher to the stock field only while that field has focus, so text
 * changes made while it is unfocused never reach the watcher.
 */
package com.quarotro.wholesale.page.inventory.holder;

import android.view.View;

/** 子項 stock EditText focus 變化：動態註冊/卸除 watcher */
class ChildStockFocusListener implements View.OnFocusChangeListener {
    final StockPdChildHolder holder;

    ChildStockFocusListener(StockPdChildHolder h) { this.holder = h; }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            holder.tv_stock_pd.addTextChangedListener(holder.stockTextWatcher);
        } else {
            holder.tv_stock_pd.removeTextChangedListener(holder.stockTextWatcher);
        }
    }
}
