/*
 * Tracks the activity's selected unit and its label: selecting stores the bean and shows its name,
 * deleting clears both only when the deleted id matches the current unit.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.UnitBean;
import com.quarotro.wholesale.page.commodity.dialog.UnitDialog;

/**
 * 单位选择事件
 */
class UnitSelectAdapterListener implements UnitDialog.OnUnitChangeListener {
    final CommodityDetailsActivity activity;
    UnitSelectAdapterListener(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnitSelected(UnitBean unitId) {
        // unitId is a whole UnitBean and must be non-null, since its name is read at once.
        activity.unit = unitId;
        activity.tvUnit.setText(activity.unit.getUnitName());
    }

    @Override
    public void onUnitDeleted(int unitId) {
        if (activity.unit != null && activity.unit.getUnitId() == unitId) {
            activity.unit = null;
            activity.tvUnit.setText("");
        }
    }
}
