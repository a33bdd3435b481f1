/*
 * Converts each edit of a size row's stock field into an onStockChange call on the size adapter's
 * listener; only onTextChanged does any work.
 */
package com.quarotro.wholesale.page.returns.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.quarotro.wholesale.bean.AttrItemBean;

class StockTextWatcher implements TextWatcher {
  final PurchaseProdStockSizeAdapter adapter;
  final int position;
  final AttrItemBean bean;

  StockTextWatcher(PurchaseProdStockSizeAdapter adapter, int position,
                   AttrItemBean bean) {
    this.adapter = adapter;
    this.position = position;
    this.bean = bean;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start,
                            int before, int count) {
    // Empty text or a lone "-", "." or "+" is reported as "0". Other text is trimmed and parsed,
    // so " +5" gives "5" and "-3" gives "-3", which SizeStockListener stores as "0" unless
    // negatives are allowed.
    if (s.length() > 0 && !s.toString().equals("-") && !s.toString().equals(".")
        && !s.toString().equals("+")) {
      // Anything else must be a whole number. Text like "1.5", or a value beyond int range, is
      // ignored.
      long stock;
      try {
        stock = Integer.parseInt(s.toString().trim());
      } catch (NumberFormatException e) {
        return;
      }
      if (adapter.listener != null) {
        adapter.listener.onStockChange(position, bean, stock + "");
      }
    } else if (adapter.listener != null) {
      adapter.listener.onStockChange(position, bean, "0");
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
