/*
 * Table styling rule that gives a single cell, chosen at construction, the item_gray background.
 * For any other cell it returns null, so that cell gets no format from this rule. The colour is
 * looked up per call from the owner listener's activity context.
 */
package com.quarotro.wholesale.page.commodity;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

import www.linwg.org.CustomFormat;

class GrayCellHighlightB implements www.linwg.org.Rule {
    final AddCommodityStockClickListener owner;
    /**
     * Holds the target row; endIndex holds the target column.
     */
    final int startIndex;
    final int endIndex;

    GrayCellHighlightB(AddCommodityStockClickListener addCommodityStockClickListener, int row, int column) {
        this.owner = addCommodityStockClickListener;
        this.startIndex = row;
        this.endIndex = column;
    }

    @Override // www.linwg.org.Rule
    public CustomFormat convert(CharSequence charSequence, int row, int column) {
        // The cell text plays no part; only an exact row and column match is styled.
        if (row == this.startIndex && column == this.endIndex) {
            CustomFormat selectCellStyle = new CustomFormat();
            selectCellStyle.bgColor = ContextCompat.getColor(this.owner.activity.context, R.color.item_gray);
            return selectCellStyle;
        }
        return null;
    }
}
