/*
 * Sizes grid cells for the attribute list. Header rows span every column of the GridLayoutManager,
 * and all other rows take one column.
 */
package com.quarotro.wholesale.dialog;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;

class AttrSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final GridLayoutManager manager;
    final AttrSelectDialog attrDialog;

    AttrSpanSizeLookup(AttrSelectDialog attrSelectDialog, GridLayoutManager gridLayoutManager) {
        this.attrDialog = attrSelectDialog;
        this.manager = gridLayoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        try {
            // Items of view type 1 take the whole row
            return this.attrDialog.adapter.getItemViewType(position) == GroupRecyclerAdapter.TYPE_PARENT ? this.manager.getSpanCount() : 1;
        } catch (Exception e) {
            e.printStackTrace();
            CrashHandler.getInstance().recordException(e);
            return 0;
        }
    }
}
