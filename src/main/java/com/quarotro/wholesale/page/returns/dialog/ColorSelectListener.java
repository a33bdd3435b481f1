/*
 * Reacts to a color pick by checking the color at the color adapter's selected position,
 * unchecking the rest, and reloading sizeItems with that color's size rows so the size adapter
 * shows them.
 */
package com.quarotro.wholesale.page.returns.dialog;

import com.quarotro.wholesale.bean.StockAttrBean;

class ColorSelectListener implements PurchaseProdStockColorAdapter.OnColorSelectListener {

  final PurchaseStockDialog dialog;

  ColorSelectListener(PurchaseStockDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onColorSelect(StockAttrBean bean) {
    for (int i = 0; i < dialog.colorItems.size(); i++) {
      if (i == dialog.colorAdapter.getSelectedPosition()) {
        dialog.colorItems.get(dialog.colorAdapter.getSelectedPosition()).setCheck(true);
        // sizeItems is cleared before refilling, so rows from the previously chosen color never
        // mix in.
        dialog.sizeItems.clear();
        dialog.sizeItems
            .addAll(dialog.colorItems.get(dialog.colorAdapter.getSelectedPosition()).getListRow());
        if (dialog.sizeAdapter != null) {
          dialog.sizeAdapter.setDatas(dialog.sizeItems);
        }
      } else {
        dialog.colorItems.get(i).setCheck(false);
      }
    }
    if (dialog.sizeAdapter != null) {
      dialog.sizeAdapter.setDatas(dialog.sizeItems);
    }
  }
}
