/*
 * Item-click listener for OrderDetialFragment's grouped list that receives the clicked view and
 * its flat position.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.quarotro.wholesale.adapter.GroupAdapter.ItemClickListener;

class OrderDetialItemClickListener2 implements ItemClickListener {
    final OrderDetialFragment fragment;

    OrderDetialItemClickListener2(OrderDetialFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The body is empty, so a click on any item produces no action here.
     */
    @Override
    public void onItemClick(View view, int flatPosition) {
    }
}
