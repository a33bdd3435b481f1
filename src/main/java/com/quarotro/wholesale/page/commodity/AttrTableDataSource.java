/*
 * Feeds a WeightNoteView grid of stock per colour and size: rows come from the activity's
 * colorAttrs, columns from sizeAttrs, and each cell's text from the matching entry in
 * stockAttrRows. The activity's lists are read live on every call, so stockAttrRows needs at least
 * as many rows as colorAttrs and each row at least as many entries as sizeAttrs, or get throws
 * IndexOutOfBoundsException. Fetching a cell can also write the shared stockText into the model
 * and add a styling rule to noteView.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;

import www.linwg.org.WeightNoteView;

class AttrTableDataSource implements WeightNoteView.DataGenerator {
    final AddCommodityActivity activity;
    final String stockText;
    final WeightNoteView noteView;

    AttrTableDataSource(AddCommodityActivity activity, String stockText, WeightNoteView noteView) {
        this.activity = activity;
        this.stockText = stockText;
        this.noteView = noteView;
    }

    @Override // www.linwg.org.WeightNoteView.DataGenerator
    public int getRowCount() {
        return this.activity.colorAttrs.size();
    }

    @Override // www.linwg.org.WeightNoteView.DataGenerator
    public CharSequence getContentData(int rowPosition, int colPosition) {
        // When attrChanged is set, every requested cell is overwritten with stockText and no rule
        // is added. Otherwise only cells flagged isCheckStock get stockText plus a
        // GrayHighlightStyler rule, and the others keep their stock and get a WhiteHighlightStyler
        // rule.
        if (this.activity.attrChanged) {
            this.activity.stockAttrRows.get(rowPosition).getListRow().get(colPosition).setStock(this.stockText);
        } else if (this.activity.stockAttrRows.get(rowPosition).getListRow().get(colPosition).isCheckStock()) {
            this.activity.stockAttrRows.get(rowPosition).getListRow().get(colPosition).setStock(this.stockText);
            this.noteView.addRule(new GrayHighlightStyler(this, rowPosition, colPosition));
        } else {
            this.noteView.addRule(new WhiteHighlightStyler(this, rowPosition, colPosition));
        }
        // Reads the stock after any overwrite above, so a cell that was just set shows stockText.
        return this.activity.stockAttrRows.get(rowPosition).getListRow().get(colPosition).getStock();
    }

    @Override // www.linwg.org.WeightNoteView.DataGenerator
    public CharSequence getColumnTitle(int position) {
        return this.activity.sizeAttrs.get(position).getAttrName();
    }

    @Override // www.linwg.org.WeightNoteView.DataGenerator
    public CharSequence getRowTitle(int position) {
        // Indexed by row, in step with the row count from getRowCount().
        return this.activity.colorAttrs.get(position).getAttrName();
    }

    @Override // www.linwg.org.WeightNoteView.DataGenerator
    public int getColumnCount() {
        return this.activity.sizeAttrs.size();
    }
}
