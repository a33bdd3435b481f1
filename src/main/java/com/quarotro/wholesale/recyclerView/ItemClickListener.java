/*
 * Row click handler that passes the row view and the position captured when the row was bound to
 * the adapter's item click listener.
 */
package com.quarotro.wholesale.recyclerView;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final BaseAdapter adapter;
    final View itemView;
    final int position;

    ItemClickListener(BaseAdapter adapter, View view, int position) {
        this.adapter = adapter;
        this.itemView = view;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.itemClickListener.onItemClick(this.itemView, this.position);
    }
}
