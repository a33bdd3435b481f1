/*
 * Click handler that, only while the activity's submitting flag is set, passes KEYCODE_NUMPAD_8 to
 * handleKeypadInput, rebuilds the stock table from the result and refreshes the total shown in
 * totalView. The total is recomputed from scratch over every attribute row and cell of the
 * activity's stockAttrRows and displayed as 共计：N. If submitting is false, the click has no effect.
 */
package com.quarotro.wholesale.page.commodity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.valnono.haide.lib_common.util.StringUtil;

import www.linwg.org.WeightNoteView;

class StockTotalClickListener implements View.OnClickListener {
    private final AddCommodityDialogListener2 stockHolder;
    private final WeightNoteView noteView;
    private final TextView totalView;

    StockTotalClickListener(AddCommodityDialogListener2 stockHolder, WeightNoteView noteView, TextView totalView) {
        this.stockHolder = stockHolder;
        this.noteView = noteView;
        this.totalView = totalView;
    }

    @Override
    public void onClick(View view) {
        if (stockHolder.activity.submitting) {
            // setupStockTable receives the keypad result and null as its third argument, and
            // postInvalidate then schedules a redraw of the note view.
            stockHolder.activity.setupStockTable(noteView, stockHolder.activity.handleKeypadInput(KeyEvent.KEYCODE_NUMPAD_8), null);
            noteView.postInvalidate();
            // Starts at zero each click, so the displayed value never carries over from an earlier
            // press.
            long totalStock = 0;
            // Outer loop over every attribute row, inner loop over each cell of that row.
            for (StockAttrBean attrBean : stockHolder.activity.stockAttrRows) {
                for (AttrItemBean skuattr : attrBean.getListRow()) {
                    // Only positive numeric stock strings count, e.g. "3", "", "abc", "0", "5"
                    // gives 共计：8. A digit string past long range is skipped.
                    try {
                        // The empty check runs first, so isNumeric and parseLong never see an
                        // empty string.
                        if (!TextUtils.isEmpty(skuattr.getStock()) && StringUtil.isNumeric(skuattr.getStock())
                                && Long.parseLong(skuattr.getStock()) > 0) {
                            // Parsed a second time here; the first parse only served the
                            // positivity test.
                            totalStock += Long.parseLong(skuattr.getStock());
                        }
                    } catch (NumberFormatException ignored) {
                    }

                }
            }
            // The label is set even when nothing counted, showing 共计：0.
            totalView.setText("共计：" + totalStock);

        }
    }
}
