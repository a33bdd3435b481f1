/*
 * Click handler that, only while the activity's submitting flag is set, applies KEYCODE_NUMPAD_9
 * through handleKeypadInput, redraws the stock table from the result and recounts the total stock.
 * The total sums every positive numeric stock string across all attribute rows and shows it as
 * 共计：N in totalView. When submitting is false, a click changes nothing.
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

class StockTotalCatchClickListener implements View.OnClickListener {
    private final AddCommodityDialogListener2 stockHolder;
    private final WeightNoteView noteView;
    private final TextView totalView;

    StockTotalCatchClickListener(AddCommodityDialogListener2 stockHolder, WeightNoteView noteView, TextView totalView) {
        this.stockHolder = stockHolder;
        this.noteView = noteView;
        this.totalView = totalView;
    }

    @Override
    public void onClick(View view) {
        if (stockHolder.activity.submitting) {
            // handleKeypadInput's result feeds setupStockTable, with null as the third argument,
            // before the note view is invalidated.
            stockHolder.activity.setupStockTable(noteView, stockHolder.activity.handleKeypadInput(KeyEvent.KEYCODE_NUMPAD_9), null);
            noteView.postInvalidate();
            // The total is rebuilt from zero on every click, not updated incrementally.
            long totalStock = 0;
            // Walks every StockAttrBean row and each of its AttrItemBean cells.
            for (StockAttrBean attrBean : stockHolder.activity.stockAttrRows) {
                for (AttrItemBean skuattr : attrBean.getListRow()) {
                    try {
                        // Only non-empty numeric strings above zero count: "4", "", "x", "0", "6"
                        // sum to 10. The string is parsed twice, once for the test and once for
                        // the sum.
                        if (!TextUtils.isEmpty(skuattr.getStock()) && StringUtil.isNumeric(skuattr.getStock())
                                && Long.parseLong(skuattr.getStock()) > 0) {
                            totalStock += Long.parseLong(skuattr.getStock());
                        }
                    } catch (NumberFormatException e) {
                        // A numeric string too large for long lands here; it is printed and
                        // skipped, and the loop goes on.
                        e.printStackTrace();
                    }
                }
            }
            // The label is rewritten even when the total is 0.
            totalView.setText("共计：" + totalStock);

        }
    }
}
