/*
 * Provides a table styling rule that gives exactly one cell a gray background. A cell matches only
 * when its cellIndex equals start and its cellType equals end; every other cell gets null.
 */
package com.quarotro.wholesale.page.commodity;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

import www.linwg.org.CustomFormat;
import www.linwg.org.Rule;

class GrayHighlightStyler implements Rule {
    final AttrTableDataSource owner;
    final int start;
    final int end;

    GrayHighlightStyler(AttrTableDataSource owner, int start, int end) {
        this.owner = owner;
        this.start = start;
        this.end = end;
    }

    @Override
    public CustomFormat convert(CharSequence v, int cellIndex, int cellType)
    {
        // A new format object is created for each matching call, and its colour is resolved from
        // the activity's context.
        if(cellIndex == start && cellType == end){
            CustomFormat highlight = new CustomFormat();
            highlight.bgColor = ContextCompat.getColor(owner.activity.context, R.color.item_gray);
            return highlight;
        }
        return null;
    }
}
