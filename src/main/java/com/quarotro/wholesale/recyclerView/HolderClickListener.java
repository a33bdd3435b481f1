/*
 * Row click handler for BaseItemAdapter that reads the holder's layout position at click time, so
 * the reported position follows moves and inserts made since binding.
 */
package com.quarotro.wholesale.recyclerView;

import android.view.View;

class HolderClickListener implements View.OnClickListener {
    final BaseItemAdapter adapter;
    final BaseViewHolder holder;
    final View itemView;

    HolderClickListener(BaseItemAdapter baseItemAdapter, View view, BaseViewHolder baseViewHolder) {
        this.adapter = baseItemAdapter;
        this.itemView = view;
        this.holder = baseViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.adapter.itemClickListener.onItemClick(this.itemView, this.holder.getLayoutPosition());
    }
}
