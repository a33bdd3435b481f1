package com.quarotro.wholesale.page.commodity;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

import www.linwg.org.a_2;

class WhiteCellHighlightB implements www.linwg.org.b_2 {
    final AddCommodityStockClickListener owner;
    final int startIndex;
    final int endIndex;

    WhiteCellHighlightB(AddCommodityStockClickListener addCommodityStockClickListener, int row, int column) {
        this.owner = addCommodityStockClickListener;
        this.startIndex = row;
        this.endIndex = column;
    }

    @Override // www.linwg.org.b_2
    public a_2 a(CharSequence charSequence, int row, int column) {
        if (row != this.startIndex || column != this.endIndex) {
            return null;
        }
        a_2 selectCellStyle = new a_2();
        selectCellStyle.b = ContextCompat.getColor(this.owner.activity.context, R.color.white);
        return selectCellStyle;
    }
}
