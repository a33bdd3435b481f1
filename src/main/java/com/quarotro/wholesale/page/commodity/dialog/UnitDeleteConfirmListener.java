/*
 * Confirm callback for a unit delete: it asks the unit dialog's presenter to delete the unit at
 * the dialog's saved checkedPosition.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.view.View;

class UnitDeleteConfirmListener implements AttrDeleteDialog.ConfirmListener {
    final UnitDialog dialog;

    UnitDeleteConfirmListener(UnitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.presenter.deleteUnit(dialog.getContext(), dialog.unitList.get(dialog.checkedPosition).getUnitId());
    }
}
