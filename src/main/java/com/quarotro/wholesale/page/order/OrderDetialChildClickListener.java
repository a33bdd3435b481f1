/*
 * Holds the order detail fragment and receives child-row clicks from the grouped list adapter.
 * onChildItemClick does nothing, so these clicks change no state.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.quarotro.wholesale.adapter.GroupAdapter.ChildItemClickListener;

class OrderDetialChildClickListener implements ChildItemClickListener{
    final OrderDetialDataFragment fragment;
    OrderDetialChildClickListener(OrderDetialDataFragment orderDetialDataFragment) {
        this.fragment = orderDetialDataFragment;
    }
    /**
     * item点击回调
     */
    @Override
    public void onChildItemClick(View v, int groupPosition, int childPosition) {
    }
}
