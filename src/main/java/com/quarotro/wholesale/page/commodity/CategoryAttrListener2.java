/*
 * Treats the first normalAttrs entry with attrType 4 as the slot shown in tvCategory, and keeps
 * the two in step as the attribute dialog reports deletions and selections.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.page.commodity.dialog.CommodityAttrsDialog;

class CategoryAttrListener2 implements CommodityAttrsDialog.OnAttrChangeListener {
    final AddCommodityActivity activity;

    CategoryAttrListener2(AddCommodityActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onAttrDeleted(int attrId) {
        // Only the first type-4 entry is checked, and it is removed only on an id match; the break
        // right after remove stops the for-each before its iterator could throw
        // ConcurrentModificationException.
        for (NormalAttrBean attr : activity.normalAttrs) {
            if (attr.getAttrType() == 4) {
                if (attr.getAttrId() == attrId) {
                    activity.normalAttrs.remove(attr);
                    activity.tvCategory.setText("");
                }
                break;
            }
        }
    }

    @Override
    public void onAttrSelected(NormalAttrBean bean) {
        activity.tvCategory.setText(bean.getAttrName());
        for (NormalAttrBean attr : activity.normalAttrs) {
            if (attr.getAttrType() == 4) {
                attr.setAttrId(bean.getAttrId());
                attr.setAttrName(bean.getAttrName());
                return;
            }
        }
        // Reached only when no type-4 entry exists, so the dialog's own bean object is tagged 4
        // and appended.
        bean.setAttrType(4);
        activity.normalAttrs.add(bean);
    }
}
