package com.quarotro.wholesale.adapter.product;

import android.view.View;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Delete button of a swiped-open product row; the host asks for confirmation. Without a listener
 * the tap does nothing.
 */
class ProductDeleteClickListener implements View.OnClickListener {
    final ProductListAdapter2 adapter;
    final SwipeMenuLayout layout;
    final int position;

    ProductDeleteClickListener(ProductListAdapter2 adapter, SwipeMenuLayout layout, int position) {
        this.adapter = adapter;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.getDeleteListener() != null) {
            adapter.getDeleteListener().onDeleteClick(layout, position);
        }
    }
}
