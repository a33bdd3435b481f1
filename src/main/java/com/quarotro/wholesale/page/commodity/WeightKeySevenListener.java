/*
 * Handles the seven key of the stock keypad dialog. While the activity is submitting, it passes
 * the key to the activity's keypad handler and puts the returned value into the stock table. It
 * then redraws the table and sums every cell's stock into the total label. When the activity is
 * not submitting, a click does nothing at all.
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

class WeightKeySevenListener implements View.OnClickListener{
    final WeightNoteView nvTotalView;
    final AddCommodityDialogListener2 owner;
    final TextView totalView;

    WeightKeySevenListener(AddCommodityDialogListener2 owner, WeightNoteView nvTotalView,
                           TextView totalView) {
        this.nvTotalView = nvTotalView;
        this.owner = owner;
        this.totalView = totalView;
    }

    @Override
    public void onClick(View v) {
        if(owner.activity.submitting) {
            // The string from handleKeypadInput becomes the table's new value, the same slot that
            // dialog binding fills with "0".
            owner.activity.setupStockTable(nvTotalView, owner.activity.handleKeypadInput(KeyEvent.KEYCODE_NUMPAD_7), null);
            // postInvalidate asks for a redraw, because the table's content has changed.
            nvTotalView.postInvalidate();

            //求总数
            long total = 0;
            // The total is built anew from every cell of every attribute row, not adjusted from
            // the previous total.
            for (StockAttrBean rowEntity : owner.activity.stockAttrRows) {
                for (AttrItemBean itemBean : rowEntity.getListRow()) {
                    try {
                        if (!TextUtils.isEmpty(itemBean.getStock()) && StringUtil.isNumeric(itemBean.getStock())) {
                            // Only numeric values above zero are added, so empty, zero and
                            // negative cells count for nothing; a parse failure is printed and
                            // skipped. For example, cells "3", "", "-2" and "5" give a total of 8.
                            if (Long.parseLong(itemBean.getStock()) > 0) {
                                total += Long.parseLong(itemBean.getStock());
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The label is rewritten on each key press, even when the total has not changed.
            totalView.setText("共计：" + total);
        }
    }
}
