/*
 * Treats the first normalAttrs entry with attrType 5 as the slot shown in tvComponent, and keeps
 * the two in step as the attribute dialog reports deletions and selections.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.page.commodity.dialog.CommodityAttrsDialog;

class ComponentAttrListener2 implements CommodityAttrsDialog.OnAttrChangeListener {
    final AddCommodityActivity activity;

    ComponentAttrListener2(AddCommodityActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onAttrDeleted(int attrId) {
        // Only the first type-5 entry is checked, and it is removed only on an id match; the break
        // right after remove stops the for-each before its iterator could throw
        // ConcurrentModificationException.
        for (NormalAttrBean attr : activity.normalAttrs) {
            if (attr.getAttrType() == 5) {
                if (attr.getAttrId() == attrId) {
                    activity.normalAttrs.remove(attr);
                    activity.tvComponent.setText("");
                }
                break;
            }
        }
    }

    @Override
    public void onAttrSelected(NormalAttrBean bean) {
        activity.tvComponent.setText(bean.getAttrName());
        for (NormalAttrBean attr : activity.normalAttrs) {
            if (attr.getAttrType() == 5) {
                attr.setAttrId(bean.getAttrId());
                attr.setAttrName(bean.getAttrName());
                return;
            }
        }
        // Reached only when no type-5 entry exists, so the dialog's own bean object is tagged 5
        // and appended.
        bean.setAttrType(5);
        activity.normalAttrs.add(bean);
    }
}
