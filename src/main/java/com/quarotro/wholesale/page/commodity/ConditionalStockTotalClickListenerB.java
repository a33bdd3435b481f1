/*
 * Same flow as the NUMPAD_4 listener but keyed to KEYCODE_NUMPAD_5: when submitting is set, the
 * stock table is rebuilt and redrawn, and the positive stock values of every row are summed into
 * the total label.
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

class ConditionalStockTotalClickListenerB implements View.OnClickListener {
    final TextView totalView;
    final WeightNoteView weightNoteView;
    final AddCommodityDialogListener2 owner;

    ConditionalStockTotalClickListenerB(AddCommodityDialogListener2 owner, WeightNoteView weightNoteView, TextView totalView) {
        this.owner = owner;
        this.weightNoteView = weightNoteView;
        this.totalView = totalView;
    }

    @Override
    public void onClick(View v) {
        //仅在标记开启时刷新表格并统计正库存总数
        if (!owner.activity.submitting)
            return;
        owner.activity.setupStockTable(weightNoteView, owner.activity.handleKeypadInput(KeyEvent.KEYCODE_NUMPAD_5), null);
        // Queues the redraw without blocking, so the sum below is computed before the table
        // repaints.
        weightNoteView.postInvalidate();
        long i = 0;
        for (StockAttrBean bean : owner.activity.stockAttrRows) {
            for (AttrItemBean itemBean : bean.getListRow()) {
                try {
                    if (!TextUtils.isEmpty(itemBean.getStock()) && StringUtil.isNumeric(itemBean.getStock())) {
                        // Only non-empty numeric strings above zero count: "2", "-4", "", "7"
                        // total 9. An entry outside long range throws NumberFormatException, which
                        // is logged so the other cells still add up.
                        if (Long.parseLong(itemBean.getStock()) > 0)
                            i += Long.parseLong(itemBean.getStock());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        totalView.setText("共计：" + i);
    }
}
