/*
 * Table styling rule that gives a single cell, chosen at construction, a white background. Every
 * other cell gets null, so this rule adds no format there. The colour is looked up per call from
 * the owner listener's activity context.
 */
package com.quarotro.wholesale.page.commodity;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

import www.linwg.org.CustomFormat;

class WhiteCellHighlightB implements www.linwg.org.Rule {
    final AddCommodityStockClickListener owner;
    /**
     * Holds the target row; endIndex holds the target column.
     */
    final int startIndex;
    final int endIndex;

    WhiteCellHighlightB(AddCommodityStockClickListener addCommodityStockClickListener, int row, int column) {
        this.owner = addCommodityStockClickListener;
        this.startIndex = row;
        this.endIndex = column;
    }

    @Override // www.linwg.org.Rule
    public CustomFormat convert(CharSequence charSequence, int row, int column) {
        // Only an exact row and column match is styled; the cell text plays no part.
        if (row != this.startIndex || column != this.endIndex) {
            return null;
        }
        CustomFormat selectCellStyle = new CustomFormat();
        selectCellStyle.bgColor = ContextCompat.getColor(this.owner.activity.context, R.color.white);
        return selectCellStyle;
    }
}
