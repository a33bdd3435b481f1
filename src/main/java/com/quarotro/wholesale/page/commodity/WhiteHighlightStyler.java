package com.quarotro.wholesale.page.commodity;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

import www.linwg.org.a_2;
import www.linwg.org.b_2;

/**
 * Colours exactly one cell, where cellIndex equals start and cellType equals end, with white.
 * Every other cell gets null.
 */
class WhiteHighlightStyler implements b_2 {
    final AttrTableDataSource owner;
    final int start;
    final int end;

    WhiteHighlightStyler(AttrTableDataSource owner, int start, int end) {
        this.owner = owner;
        this.start = start;
        this.end = end;
    }

    @Override
    public a_2 a(CharSequence v, int cellIndex, int cellType)
    {
        if(cellIndex == start && cellType == end){
            a_2 highlight = new a_2();
            highlight.b = ContextCompat.getColor(owner.activity.context, R.color.white);
            return highlight;
        }
        return null;
    }
}
