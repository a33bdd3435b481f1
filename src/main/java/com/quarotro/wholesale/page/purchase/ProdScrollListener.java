package com.quarotro.wholesale.page.purchase;

import androidx.recyclerview.widget.RecyclerView;

class ProdScrollListener extends RecyclerView.OnScrollListener {
    final ProdPurchcseFragment fragment;
    ProdScrollListener(ProdPurchcseFragment fragment) { this.fragment = fragment; }

        /**
         * The purchase list is redrawn once each time scrolling comes to rest, not on every scroll
         * frame.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
            fragment.refreshPurchaseList();
        }


}
