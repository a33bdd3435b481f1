/*
 * Click handler for the delete key: only while the activity's submitting flag is set, it passes
 * KEYCODE_DEL to handleKeypadInput, rebuilds the stock table from the result and recounts the
 * total stock into totalView as 共计：N. Unlike the digit handlers, its sum test also rejects a stock
 * value that is exactly "-". Clicks while submitting is false do nothing.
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

class StockTotalFilterClickListener implements View.OnClickListener {
    private final AddCommodityDialogListener2 stockHolder;
    private final WeightNoteView noteView;
    private final TextView totalView;

    StockTotalFilterClickListener(AddCommodityDialogListener2 stockHolder, WeightNoteView noteView, TextView totalView) {
        this.stockHolder = stockHolder;
        this.noteView = noteView;
        this.totalView = totalView;
    }

    @Override
    public void onClick(View view) {
        if (stockHolder.activity.submitting) {
            // The table is rebuilt from the keypad result before the total is recounted from
            // stockAttrRows.
            stockHolder.activity.setupStockTable(noteView, stockHolder.activity.handleKeypadInput(KeyEvent.KEYCODE_DEL), null);
            noteView.postInvalidate();
            // Recomputed from zero on every click.
            long totalStock = 0;
            for (StockAttrBean attrBean : stockHolder.activity.stockAttrRows) {
                for (AttrItemBean skuattr : attrBean.getListRow()) {
                    try {
                        // Besides the empty and numeric tests, a stock of exactly "-" is excluded
                        // explicitly before parsing. For example, "2", "-", "0", "7" sum to 9.
                        if (!TextUtils.isEmpty(skuattr.getStock()) && StringUtil.isNumeric(skuattr.getStock()) && !skuattr.getStock().equals("-") &&
                                Long.parseLong(skuattr.getStock()) > 0) {
                            totalStock += Long.parseLong(skuattr.getStock());
                        }

                    } catch (NumberFormatException e) {
                        // A numeric string beyond long range is printed and skipped, and summing
                        // continues with the next cell.
                        e.printStackTrace();
                    }
                }
            }
            // Shows the recount, 共计：0 when no cell qualifies.
            totalView.setText("共计：" + totalStock);

        }
    }
}
