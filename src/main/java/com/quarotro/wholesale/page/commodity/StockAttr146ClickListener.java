/*
 * Acts as a further keypad key for the weight stock table in AddCommodityDialogListener2's dialog.
 * It reads and changes activity state also used by WeightCheckListener, which sets submitting, and
 * ClearWeightClickListener, which clears the table. It redraws the WeightNoteView and sets the
 * total label it holds.
 */
package com.quarotro.wholesale.page.commodity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.Iterator;

import www.linwg.org.WeightNoteView;

class StockAttr146ClickListener implements View.OnClickListener {
    final AddCommodityDialogListener2 owner;
    final WeightNoteView noteView;
    final TextView totalText;

    StockAttr146ClickListener(AddCommodityDialogListener2 owner, WeightNoteView noteView, TextView totalText) {
        this.owner = owner;
        this.noteView = noteView;
        this.totalText = totalText;
    }

    @Override
    public void onClick(View v) {
        // Runs only after the weight checkbox has set submitting. The table is set up from
        // handleKeypadInput(KeyEvent.KEYCODE_NUMPAD_2), then the total is recomputed over every row.
        if (this.owner.activity.submitting) {
            this.owner.activity.setupStockTable(this.noteView, this.owner.activity.handleKeypadInput(KeyEvent.KEYCODE_NUMPAD_2), null);
            // postInvalidate asks for a redraw on a later frame, so the updated table does not
            // appear synchronously.
            this.noteView.postInvalidate();
            // The sum is kept in a long so many large row values can add up past the int limit.
            long total = 0L;

            for (Iterator iterator = this.owner.activity.stockAttrRows.iterator(); iterator.hasNext(); ) {
                StockAttrBean attr = (StockAttrBean) iterator.next();
                Iterator rowIterator = attr.getListRow().iterator();

                while (rowIterator.hasNext()) {
                    AttrItemBean item = (AttrItemBean) rowIterator.next();

                    try {
                        // Blank or non-numeric stock values are passed over, and negatives count
                        // as 0. With rows "7", "", "-3" and "2" the total is 9.
                        if (!TextUtils.isEmpty(item.getStock()) && StringUtil.isNumeric(item.getStock())) {
                            total += Long.parseLong(item.getStock()) > 0L ? Long.parseLong(item.getStock()) : 0L;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The label reads the prefix plus the sum, for example 共计：9.
            this.totalText.setText("共计：" + total);
        }
    }
}
