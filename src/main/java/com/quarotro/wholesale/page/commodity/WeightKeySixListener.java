/*
 * Handles the six key of the stock keypad dialog. When the activity's submitting flag is set, it
 * sends the numpad six key code to the activity, writes the result into the stock table and
 * redraws the table. It then recomputes the total over all attribute rows and shows it. Clicks
 * made while submitting is false have no effect.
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

class WeightKeySixListener implements View.OnClickListener {
    final WeightNoteView nvTotalView;
    final TextView totalView;
    final AddCommodityDialogListener2 owner;

    WeightKeySixListener(AddCommodityDialogListener2 owner, WeightNoteView nvTotalView,
                         TextView totalView) {
        this.nvTotalView = nvTotalView;
        this.totalView = totalView;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.activity.submitting) {
            // The activity turns the key code into the table's new value, and the table view is
            // passed so that the same keypad view is updated.
            owner.activity.setupStockTable(nvTotalView, owner.activity.handleKeypadInput(KeyEvent.KEYCODE_NUMPAD_6), null);
            // postInvalidate is used to ask the table view to redraw, so the new value appears.
            nvTotalView.postInvalidate();

            //求总数
            long total = 0;
            // The sum is rebuilt from scratch on each press by walking every row and every item in
            // it.
            for (StockAttrBean rowEntity : owner.activity.stockAttrRows) {
                for (AttrItemBean itemBean : rowEntity.getListRow()) {
                    try {
                        if (!TextUtils.isEmpty(itemBean.getStock()) && StringUtil.isNumeric(itemBean.getStock())) {
                            // A cell counts only if it is non-empty, numeric and greater than
                            // zero, and a NumberFormatException is printed and the cell skipped.
                            // For example, "7", "0" and "x" add up to 7.
                            if (Long.parseLong(itemBean.getStock()) > 0) {
                                total += Long.parseLong(itemBean.getStock());
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The label is updated on every accepted key press, showing the new total.
            totalView.setText("共计：" + total);
        }
    }
}
