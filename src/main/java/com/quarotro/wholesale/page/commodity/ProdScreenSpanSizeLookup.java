/*
 * Sets the grid width of each product filter list item from its view type, read from the
 * fragment's adapter.
 */
package com.quarotro.wholesale.page.commodity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quarotro.wholesale.R;

class ProdScreenSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final CommodityFragment fragment;

    ProdScreenSpanSizeLookup(CommodityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        int type = fragment.adapter.getItemViewType(position);
        // Child option items take one span; any other item takes fragment.spanCount spans and
        // fills a row, so with spanCount 3, three child items share a row.
        if (type == R.layout.product_screen_child_item)
            return 1;
        return fragment.spanCount;

    }
}
