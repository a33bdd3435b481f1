/*
 * Holds the order detail fragment and receives top-level item clicks from the grouped list
 * adapter. onItemClick does nothing, so these taps change no state.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.quarotro.wholesale.adapter.GroupAdapter.ItemClickListener;

class OrderDetialItemClickListener implements ItemClickListener {
    final OrderDetialDataFragment fragment;

    OrderDetialItemClickListener(OrderDetialDataFragment orderDetialDataFragment) {
        this.fragment = orderDetialDataFragment;
    }

    @Override
    public void onItemClick(View v, int position) {
    }
}
