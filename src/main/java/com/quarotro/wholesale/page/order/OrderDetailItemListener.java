/*
 * Child-row click listener for a grouped adapter on the order detail screen; its callback body is
 * empty, so child clicks do nothing here.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.quarotro.wholesale.adapter.GroupAdapter.ChildItemClickListener;

class OrderDetailItemListener implements ChildItemClickListener {

    final OrderDetialFragment fragment;

    OrderDetailItemListener(OrderDetialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildItemClick(View childView, int groupPosition, int childPosition) {
    }
}
