/*
 * Row long-click handler for BaseItemAdapter that reports the holder's layout position at the
 * moment of the press and returns true, which consumes the long press so no click fires on
 * release.
 */
package com.quarotro.wholesale.recyclerView;

import android.view.View;

class HolderLongClickListener implements View.OnLongClickListener {
    final BaseItemAdapter adapter;
    final BaseViewHolder holder;
    final View itemView;

    HolderLongClickListener(BaseItemAdapter baseItemAdapter, View view, BaseViewHolder baseViewHolder) {
        this.adapter = baseItemAdapter;
        this.itemView = view;
        this.holder = baseViewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        this.adapter.itemLongClickListener.onItemLongClick(this.itemView, this.holder.getLayoutPosition());
        return true;
    }
}
