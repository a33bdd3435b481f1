/*
 * Applies add, minus and typed stock edits from the size list to the AttrItemBean rows, then
 * refreshes the adapters and calls the dialog's onStockChanged hook. With multiCheck unchecked,
 * only the tapped row's bean changes. With it checked, the row at the same position changes in
 * every checked color, so each checked color's listRow must have an entry at that position.
 */
package com.quarotro.wholesale.page.returns.dialog;

import android.text.TextUtils;

import com.quarotro.wholesale.bean.AttrItemBean;

class SizeStockListener implements PurchaseProdStockSizeAdapter.OnStockEditListener {

  final PurchaseStockDialog dialog;

  SizeStockListener(PurchaseStockDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onAddClick(int position, AttrItemBean bean) {
    // Single mode adds one to the bean, e.g. "3" becomes "4". An empty stock falls through to the
    // per-color loop, where empty counts as 0 and becomes "1".
    if (!dialog.multiCheck.isChecked() && !TextUtils.isEmpty(bean.getStock())) {
      int cf = Integer.parseInt(bean.getStock()) + 1;
      bean.setStock(cf + "");
    } else {
      for (int j = 0; j < dialog.colorItems.size(); j++) {
        if (dialog.colorItems.get(j).isCheck()) {
          int currentStock = !TextUtils.isEmpty(dialog.colorItems.get(j).getListRow().get(position).getStock())
              ? Integer.parseInt(dialog.colorItems.get(j).getListRow().get(position).getStock())
              : 0;
          currentStock += 1;
          dialog.colorItems.get(j).getListRow()
              .get(position).setStock(currentStock + "");
        }
      }
    }
    if (dialog.colorAdapter != null) {
      dialog.colorAdapter.setDatas(dialog.colorItems);
    }
    if (dialog.sizeAdapter != null) {
      dialog.sizeAdapter.setDatas(dialog.sizeItems);
    }
    dialog.onStockChanged();
  }

  @Override
  public void onStockChange(int position, AttrItemBean bean, String stock) {
    // stock always arrives as a whole number from StockTextWatcher; a negative value is stored as
    // "0" unless allowNegative is set. Only the color adapter is refreshed here.
    if (!dialog.multiCheck.isChecked()) {
      int stockValue = Integer.parseInt(stock);
      if (dialog.allowNegative || stockValue >= 0) {
        bean.setStock(stock);
      } else {
        bean.setStock("0");
      }
    } else {
      for (int j = 0; j < dialog.colorItems.size(); j++) {
        if (dialog.colorItems.get(j).isCheck()) {
          int stockValue = Integer.parseInt(stock);
          if (dialog.allowNegative || stockValue >= 0) {
            dialog.colorItems.get(j).getListRow()
                .get(position).setStock(stock);
          } else {
            dialog.colorItems.get(j).getListRow()
                .get(position).setStock("0");
          }
        }
      }
    }
    if (dialog.colorAdapter != null) {
      dialog.colorAdapter.setDatas(dialog.colorItems);
    }
    dialog.onStockChanged();
  }

  @Override
  public void onReduceClick(int position, AttrItemBean bean) {
    // In single mode, a step below zero returns before any refresh, e.g. "0" with allowNegative
    // false stays "0". In the loop, such rows and rows with empty stock are skipped instead.
    if (!dialog.multiCheck.isChecked() && !TextUtils.isEmpty(bean.getStock())) {
      int stock = Integer.parseInt(bean.getStock()) - 1;
      if (!dialog.allowNegative && stock < 0) {
        return;
      }
      bean.setStock(stock + "");
    } else {
      for (int j = 0; j < dialog.colorItems.size(); j++) {
        if (dialog.colorItems.get(j).isCheck() && !TextUtils.isEmpty(dialog.colorItems.get(j).getListRow().get(position).getStock())) {
          int currentStock = Integer.parseInt(dialog.colorItems.get(j).getListRow().get(position).getStock()) - 1;
          if (!dialog.allowNegative && currentStock < 0) {
            continue;
          }
          dialog.colorItems.get(j).getListRow()
              .get(position).setStock(currentStock + "");
        }
      }
    }
    if (dialog.colorAdapter != null) {
      dialog.colorAdapter.setDatas(dialog.colorItems);
    }
    if (dialog.sizeAdapter != null) {
      dialog.sizeAdapter.setDatas(dialog.sizeItems);
    }
    dialog.onStockChanged();
  }
}
