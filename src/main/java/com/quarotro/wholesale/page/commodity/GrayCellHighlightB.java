package com.quarotro.wholesale.page.commodity;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

import www.linwg.org.a_2;

/**
 * Cell styler that paints exactly one cell item_gray. startIndex holds the row and endIndex the
 * column.
 */
class GrayCellHighlightB implements www.linwg.org.b_2 {
    final AddCommodityStockClickListener owner;
    final int startIndex;
    final int endIndex;

    GrayCellHighlightB(AddCommodityStockClickListener addCommodityStockClickListener, int row, int column) {
        this.owner = addCommodityStockClickListener;
        this.startIndex = row;
        this.endIndex = column;
    }

    @Override // www.linwg.org.b_2
    public a_2 a(CharSequence charSequence, int row, int column) {
        // All other cells get null, which leaves their style unchanged.
        if (row == this.startIndex && column == this.endIndex) {
            a_2 selectCellStyle = new a_2();
            selectCellStyle.b = ContextCompat.getColor(this.owner.activity.context, R.color.item_gray);
            return selectCellStyle;
        }
        return null;
    }
}
