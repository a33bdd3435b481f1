/*
 * Child-item click listener for the order detial list; onChildItemClick has an empty body, so
 * tapping a child row triggers nothing here.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

import com.quarotro.wholesale.adapter.GroupAdapter.ChildItemClickListener;

class PurchaseOrderChildClickListener implements ChildItemClickListener {
    final PurchaseOrderDetialFragment fragment;

    PurchaseOrderChildClickListener(PurchaseOrderDetialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildItemClick(View view, int groupPosition, int childPosition) {
    }
}
