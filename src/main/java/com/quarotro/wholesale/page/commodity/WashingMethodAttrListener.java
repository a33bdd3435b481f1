/*
 * Keeps the washing method in the activity's normalAttrs list as the entry with attrType 9 and
 * displays its name in tvWashingMethod.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.page.commodity.dialog.CommodityAttrsDialog;

/**
 * 洗涤方式回调事件
 */
class WashingMethodAttrListener implements CommodityAttrsDialog.OnAttrChangeListener {
    final CommodityDetailsActivity activity;

    WashingMethodAttrListener(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttrSelected(NormalAttrBean normalAttrBean) {
        activity.tvWashingMethod.setText(normalAttrBean.getAttrName());
        // The first type 9 entry is overwritten with the new id and name; only if there is none is
        // the selected bean tagged 9 and added, keeping a single entry.
        for (NormalAttrBean att : activity.normalAttrs) {
            if (att.getAttrType() == 9) {
                att.setAttrId(normalAttrBean.getAttrId());
                att.setAttrName(normalAttrBean.getAttrName());
                return;
            }
        }
        normalAttrBean.setAttrType(9);
        activity.normalAttrs.add(normalAttrBean);
    }

    @Override
    public void onAttrDeleted(int attrId) {
        for (NormalAttrBean att : activity.normalAttrs) {
            if (att.getAttrType() == 9) {
                // Only the first type 9 entry counts; if its id differs nothing is removed.
                // Returning straight after remove keeps the loop from reading the changed list
                // again.
                if (att.getAttrId() == attrId) {
                    activity.normalAttrs.remove(att);
                    activity.tvWashingMethod.setText("");
                }
                return;
            }
        }
    }
}
