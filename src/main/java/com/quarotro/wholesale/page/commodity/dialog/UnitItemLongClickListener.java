/*
 * A long press saves the unit's position on the unit dialog and shows the dialog's itemLoader
 * under the tag "deleteDialog".
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.view.View;

import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class UnitItemLongClickListener implements BaseItemAdapter.ItemLongClickListener {
    final UnitDialog dialog;

    UnitItemLongClickListener(UnitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // UnitDeleteConfirmListener reads this position when the delete is confirmed.
        dialog.checkedPosition = position;
        dialog.itemLoader.show(dialog.getParentFragmentManager(), "deleteDialog");
    }
}
