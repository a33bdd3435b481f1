/*
 * Sets grid span sizes for the screen list. Child items take one span, and any other view type
 * fills a whole row of spanCount.
 */
package com.quarotro.wholesale.page.transfer;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quarotro.wholesale.R;

class TransferSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final TransferFragment fragment;

    TransferSpanSizeLookup(TransferFragment transferFragment) {
        this.fragment = transferFragment;
    }

    @Override
    public int getSpanSize(int position) {
        // With spanCount 3, three child items share a row, and any other item takes all 3 spans.
        return this.fragment.screenAdapter.getItemViewType(position) == R.layout.item_deployment_screen_child ? 1 : this.fragment.spanCount;
    }
}
