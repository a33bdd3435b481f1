/*
 * Keeps the activity's selectedUnit and tvUnit matching what the unit dialog reports.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.UnitBean;
import com.quarotro.wholesale.page.commodity.dialog.UnitDialog;

class UnitSelectionListener implements UnitDialog.OnUnitChangeListener {
    final AddCommodityActivity activity;

    UnitSelectionListener(AddCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnitDeleted(int unitId) {
        // A deletion clears the selection only when it removes the unit now chosen; with no
        // selection, nothing happens.
        if (activity.selectedUnit != null && activity.selectedUnit.getUnitId() == unitId) {
            activity.selectedUnit = null;
            activity.tvUnit.setText("");
        }
    }

    @Override
    public void onUnitSelected(UnitBean unit) {
        // The dialog's object is stored as given, and a null unit would make getUnitName throw.
        activity.selectedUnit = unit;
        activity.tvUnit.setText(activity.selectedUnit.getUnitName());
    }
}
