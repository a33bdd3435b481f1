/*
 * Asks the fragment to refresh its product list each time the RecyclerView this listener is
 * attached to stops scrolling. Dragging and settling states are ignored, so a fling triggers one
 * refresh, and only once it comes to rest.
 */
package com.quarotro.wholesale.page.transfer;

import androidx.recyclerview.widget.RecyclerView;

class ProdTransferScrollListener2 extends RecyclerView.OnScrollListener {
    final ProdTransferFragment fragment;

    ProdTransferScrollListener2(ProdTransferFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE){
            fragment.refreshProdList();
        }
    }

}
