/*
 * Row long-click handler that reports the row and its bind-time position, then returns false,
 * leaving the long press unconsumed so a click can still follow on release.
 */
package com.quarotro.wholesale.recyclerView;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final BaseAdapter adapter;
    final View itemView;
    final int position;

    ItemLongClickListener(BaseAdapter adapter, View view, int position) {
        this.adapter = adapter;
        this.itemView = view;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        this.adapter.itemLongClickListener.onItemLongClick(this.itemView, this.position);
        return false;
    }
}
