/*
 * Keeps the quality grade in the activity's normalAttrs list as the entry with attrType 8 and
 * mirrors its name in tvQualityGrade.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.page.commodity.dialog.CommodityAttrsDialog;

/**
 * 质量等级回调事件
 */
class QualityGradeAttrListener implements CommodityAttrsDialog.OnAttrChangeListener {
    final CommodityDetailsActivity activity;

    QualityGradeAttrListener(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttrSelected(NormalAttrBean normalAttrBean) {
        activity.tvQualityGrade.setText(normalAttrBean.getAttrName());
        // Updates the first type 8 entry in place; only when none exists is the chosen bean tagged
        // with type 8 and added, so repeated selections keep one entry.
        for (NormalAttrBean att : activity.normalAttrs) {
            if (att.getAttrType() == 8) {
                att.setAttrId(normalAttrBean.getAttrId());
                att.setAttrName(normalAttrBean.getAttrName());
                return;
            }
        }
        normalAttrBean.setAttrType(8);
        activity.normalAttrs.add(normalAttrBean);
    }

    @Override
    public void onAttrDeleted(int attrId) {
        for (NormalAttrBean att : activity.normalAttrs) {
            if (att.getAttrType() == 8) {
                // Only the first type 8 entry is checked, and a different id leaves list and label
                // alone. Returning right after remove ends the loop before its iterator sees the
                // change.
                if (att.getAttrId() == attrId) {
                    activity.normalAttrs.remove(att);
                    activity.tvQualityGrade.setText("");
                }
                return;
            }
        }
    }
}
