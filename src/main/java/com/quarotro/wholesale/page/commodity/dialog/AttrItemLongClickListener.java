/*
 * A long press records the item's position on the attribute dialog and opens a delete confirmation
 * titled with the dialog's attrTitle.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.view.View;

import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class AttrItemLongClickListener implements BaseItemAdapter.ItemLongClickListener {
    final CommodityAttrsDialog dialog;

    AttrItemLongClickListener(CommodityAttrsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // AttrDeleteConfirmListener later reads this position to pick the attribute to delete.
        dialog.checkedPosition = position;
        AttrDeleteDialog deleteDialog = AttrDeleteDialog.newInstance(dialog.attrTitle);
        deleteDialog.show(dialog.getParentFragmentManager(), "deleteDialog");

        // Setting this after show() works because the confirm button reads the listener only when
        // it is clicked.
        deleteDialog.setConfirmListener(new AttrDeleteConfirmListener(this));
    }
}
