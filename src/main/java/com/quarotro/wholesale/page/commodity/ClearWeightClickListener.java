/*
 * Resets the weight stock table when clicked, but only while the activity's submitting flag is
 * set. It clears keypadInput, rebuilds the table through setupStockTable with "0", schedules a
 * redraw and shows a total of 0; earlier clicks do nothing.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;
import android.widget.TextView;

import www.linwg.org.WeightNoteView;

class ClearWeightClickListener implements View.OnClickListener {
    final AddCommodityDialogListener2 owner;
    final WeightNoteView noteView;
    final TextView totalText;

    ClearWeightClickListener(AddCommodityDialogListener2 owner, WeightNoteView noteView, TextView totalText) {
        this.owner = owner;
        this.noteView = noteView;
        this.totalText = totalText;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.activity.submitting) {
            this.owner.activity.keypadInput = "";
            this.owner.activity.setupStockTable(this.noteView, "0", null);
            this.noteView.postInvalidate();
            totalText.setText("共计：" + 0);
        }
    }
}
