/*
 * Child-view click handler that first runs the adapter's convertChild hook, then reports the
 * adapter, the clicked child and the bind-time position to the adapter's child click listener.
 */
package com.quarotro.wholesale.recyclerView;

import android.view.View;

class ChildClickListener implements View.OnClickListener {
    final BaseAdapter adapter;
    final BaseViewHolder holder;
    final int position;

    ChildClickListener(BaseAdapter adapter, BaseViewHolder baseViewHolder, int position) {
        this.adapter = adapter;
        this.holder = baseViewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.adapter.convertChild(this.holder, view, this.position);
        this.adapter.childClickListener.onItemChildClick(this.adapter, view, this.position);
    }
}
