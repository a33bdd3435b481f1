package com.quarotro.wholesale.page.purchase;

import android.view.View;

import com.quarotro.wholesale.adapter.GroupAdapter.ItemClickListener;

/**
 * Item click listener for the order detial list whose onItemClick has an empty body, so tapping a
 * parent row does nothing here.
 */
class PurchaseOrderItemClickListener implements ItemClickListener {
    final PurchaseOrderDetialFragment fragment;

    PurchaseOrderItemClickListener(PurchaseOrderDetialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
