/*
 * Handles taps on the add-commodity stock grid. Each tap sets checkStock flags in the activity's
 * stockAttrRows and adds a white or gray highlight rule to the grid view for each cell it changes,
 * so the drawing follows the flags. Row and column index straight into stockAttrRows and each
 * row's listRow, so the list must match the grid's shape.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.valnono.haide.lib_common.util.log.LogUtils;

import www.linwg.org.WeightNoteView;

class AddCommodityStockClickListener implements WeightNoteView.OnCellItemClickListener {
  final WeightNoteView view;

  final AddCommodityActivity activity;

  AddCommodityStockClickListener(AddCommodityActivity activity, WeightNoteView view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onCellItemClicked(int row, int column) {
    activity.submitting = true;
    // Each tap clears the keypad input string held by the activity.
    activity.keypadInput = "";
    LogUtils.logE("stock", "行" + row + "列" + column + "被点击了");
    // In edit mode the clicked cell is toggled; otherwise only the clicked cell stays checked
    if (activity.barCodeEdited || activity.attrChanged) {
      if (activity.stockAttrRows.get(row).getListRow().get(column).isCheckStock()) {
        activity.stockAttrRows.get(row).getListRow().get(column).setCheckStock(false);
        view.addRule(new WhiteCellHighlightA(this, row, column));
      }
      else {
        activity.stockAttrRows.get(row).getListRow().get(column).setCheckStock(true);
        view.addRule(new GrayCellHighlightA(this, row, column));
      }
    }
    else {
      // Tapping the cell that is already checked changes nothing, so outside edit mode exactly one
      // cell ends up checked.
      if (activity.stockAttrRows.get(row).getListRow().get(column).isCheckStock())
        return;
      // Every cell is rewritten. For example, tapping row 1 column 2 of a 2x3 grid checks that
      // cell with a gray rule and unchecks the other five with white rules.
      for (int i = 0; i < activity.stockAttrRows.size(); i++) {
        for (int j = 0; j < activity.stockAttrRows.get(i).getListRow().size(); j++) {
          if (i == row && j == column) {
            activity.stockAttrRows.get(i).getListRow().get(j).setCheckStock(true);
            view.addRule(new GrayCellHighlightB(this, i, j));
          }
          else {
            activity.stockAttrRows.get(i).getListRow().get(j).setCheckStock(false);
            view.addRule(new WhiteCellHighlightB(this, i, j));
          }
        }
      }
    }
  }
}
