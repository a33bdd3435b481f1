/*
 * Attaches the stock TextWatcher to a size row's tvStock only while that field has focus and
 * detaches it on focus loss. Text set on an unfocused field, such as during rebinding, therefore
 * does not reach the watcher.
 */
package com.quarotro.wholesale.page.returns.dialog;

import android.text.TextWatcher;
import android.view.View;

class SizeFocusListener implements View.OnFocusChangeListener {
  final PurchaseProdStockSizeAdapter adapter;
  final PurchaseProdStockSizeAdapter.ItemHolder holder;
  final TextWatcher watcher;

  SizeFocusListener(PurchaseProdStockSizeAdapter adapter,
                    PurchaseProdStockSizeAdapter.ItemHolder holder, TextWatcher watcher) {
    this.adapter = adapter;
    this.holder = holder;
    this.watcher = watcher;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      holder.tvStock.addTextChangedListener(watcher);
    } else {
      holder.tvStock.removeTextChangedListener(watcher);
    }
  }
}
