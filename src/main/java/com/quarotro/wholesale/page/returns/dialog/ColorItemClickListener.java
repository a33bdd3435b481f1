/*
 * Toggles one color chip of PurchaseProdStockColorAdapter on click by restyling the holder's text
 * and flipping the check flag in adapter.attrs. When adapter.selectable is true, several colors
 * may stay checked. Otherwise every other entry is cleared and adapter.listener is told of the
 * pick. The whole list is redrawn at the end.
 */
package com.quarotro.wholesale.page.returns.dialog;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StockAttrBean;

class ColorItemClickListener implements View.OnClickListener {

  final PurchaseProdStockColorAdapter adapter;
  final StockAttrBean bean;
  final int position;
  final PurchaseProdStockColorAdapter.ItemHolder holder;

  ColorItemClickListener(PurchaseProdStockColorAdapter adapter, StockAttrBean bean, int position,
      PurchaseProdStockColorAdapter.ItemHolder holder) {
    this.adapter = adapter;
    this.bean = bean;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    // In selectable mode, unchecking is refused when this is the only checked color (count of 1)
    // or when it sits at adapter.selectedPosition. For example, with three checked and the clicked
    // one at selectedPosition, the click returns with nothing changed.
    if (bean.isCheck()) {
      int count = 0;
      if (adapter.selectable) {
        for (int i = 0; i < adapter.attrs.size(); i++) {
          if (adapter.attrs.get(i).isCheck()) {
            count += 1;
          }
        }
        if (count > 1) {
          if (position != adapter.selectedPosition) {
          } else {
            return;
          }
        } else {
          return;
        }
      }
      holder.tvItemAttrs.setTextColor(
          ContextCompat
              .getColor(adapter.context, R.color.textColorHint));
      holder.tvItemAttrs.setBackgroundResource(R.drawable.gray_rect);
      adapter.attrs.get(position).setCheck(false);
    } else {
      holder.tvItemAttrs.setTextColor(
          ContextCompat
              .getColor(adapter.context, R.color.them_color));
      holder.tvItemAttrs.setBackgroundResource(R.drawable.them_stoke_bac);
      adapter.attrs.get(position).setCheck(true);
    }
    // In single-choice mode only the clicked entry can stay checked: selectedPosition moves to it
    // and it takes bean's current flag. The listener is told even when the click unchecked it.
    if (!adapter.selectable) {
      for (int i = 0; i < adapter.attrs.size(); i++) {
        if (i == position) {
          adapter.selectedPosition = position;
          adapter.attrs.get(position).setCheck(bean.isCheck());
        } else {
          adapter.attrs.get(i).setCheck(false);
        }
      }
      if (adapter.listener != null) {
        adapter.listener.onColorSelect(bean);
      }
    }
    adapter.notifyDataSetChanged();
  }
}
