/*
 * Child-view long-click handler that runs the adapter's convertChildLong hook, then returns the
 * child long-click listener's result, so that listener decides whether the long press is consumed.
 */
package com.quarotro.wholesale.recyclerView;

import android.view.View;

class ChildLongClickListener implements View.OnLongClickListener {
    final BaseAdapter adapter;
    final BaseViewHolder holder;
    final int position;

    ChildLongClickListener(BaseAdapter adapter, BaseViewHolder baseViewHolder, int position) {
        this.adapter = adapter;
        this.holder = baseViewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        this.adapter.convertChildLong(this.holder, view, this.position);
        return this.adapter.childLongClickListener.onItemChildLongClick(this.adapter, view, this.position);
    }
}
