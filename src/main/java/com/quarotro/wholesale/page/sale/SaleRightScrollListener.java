/*
 * Switches picture loading in the product grid off while the list is dragged or flung, and back on
 * once scrolling settles.
 */
package com.quarotro.wholesale.page.sale;

import androidx.recyclerview.widget.RecyclerView;

class SaleRightScrollListener extends RecyclerView.OnScrollListener {
    final SaleRightFragment fragment;

    SaleRightScrollListener(SaleRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.fragment.picAdapter.setImageLoadingDisabled(false);
            // Rebinding after idle gives rows bound while loading was off another chance to load
            // their pictures.
            this.fragment.picAdapter.notifyDataSetChanged();
        } else {
            this.fragment.picAdapter.setImageLoadingDisabled(true);
        }
        super.onScrollStateChanged(recyclerView, newState);
    }
}
