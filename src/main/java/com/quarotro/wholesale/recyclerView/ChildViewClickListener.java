/*
 * Forwards a click on a child view to the adapter's child click listener, with the holder's layout
 * position at click time, and does nothing when no listener is set. The holder must already be
 * attached, because its adapter field is dereferenced.
 */
package com.quarotro.wholesale.recyclerView;

import android.view.View;

class ChildViewClickListener implements View.OnClickListener {
    final BaseViewHolder holder;

    ChildViewClickListener(BaseViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.getChildClickListener() != null) {
            holder.adapter.getChildClickListener().onItemChildClick(holder.adapter,v, holder.getLayoutPosition());
        }
    }
}
