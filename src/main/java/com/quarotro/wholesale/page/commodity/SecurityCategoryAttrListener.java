/*
 * Keeps the security category in the activity's normalAttrs list as the entry with attrType 7 and
 * shows its name in tvSecurityCategory.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.page.commodity.dialog.CommodityAttrsDialog;

/**
 * 安全类别事件回调
 */
class SecurityCategoryAttrListener implements CommodityAttrsDialog.OnAttrChangeListener {
    final CommodityDetailsActivity activity;

    SecurityCategoryAttrListener(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttrSelected(NormalAttrBean normalAttrBean) {
        activity.tvSecurityCategory.setText(normalAttrBean.getAttrName());
        // An existing type 7 entry takes the new id and name; otherwise the selected bean itself
        // is tagged 7 and appended, so the list keeps one such entry.
        for (NormalAttrBean att : activity.normalAttrs) {
            if (att.getAttrType() == 7) {
                att.setAttrId(normalAttrBean.getAttrId());
                att.setAttrName(normalAttrBean.getAttrName());
                return;
            }
        }
        normalAttrBean.setAttrType(7);
        activity.normalAttrs.add(normalAttrBean);
    }

    @Override
    public void onAttrDeleted(int attrId) {
        for (NormalAttrBean att : activity.normalAttrs) {
            if (att.getAttrType() == 7) {
                // Only the first type 7 entry is compared; a mismatched id changes nothing. The
                // return right after remove stops iteration before the modified list is iterated
                // again.
                if (att.getAttrId() == attrId) {
                    activity.normalAttrs.remove(att);
                    activity.tvSecurityCategory.setText("");
                }
                return;
            }
        }
    }
}
