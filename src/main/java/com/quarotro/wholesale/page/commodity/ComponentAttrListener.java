/*
 * Keeps the activity's normalAttrs list and component text view matched to the choices made in a
 * CommodityAttrsDialog, with the attrType 5 entry acting as the component slot.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.page.commodity.dialog.CommodityAttrsDialog;

import java.util.Iterator;

class ComponentAttrListener implements CommodityAttrsDialog.OnAttrChangeListener {
    final CommodityDetailsActivity activity;

    ComponentAttrListener(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttrDeleted(int attrId) {
        Iterator iterator = this.activity.normalAttrs.iterator();

        while (iterator.hasNext()) {
            NormalAttrBean attr = (NormalAttrBean) iterator.next();
            // Only the first type-5 entry is looked at; a different attrId ends the loop without
            // removing anything.
            if (attr.getAttrType() == 5) {
                if (attr.getAttrId() == attrId) {
                    this.activity.normalAttrs.remove(attr);
                    // 成分
                    this.activity.tvComponent.setText("");
                }
                // The loop stops right after the list removal, so the iterator is never advanced
                // over a changed list, which would throw ConcurrentModificationException.
                break;
            }
        }
    }

    @Override
    public void onAttrSelected(NormalAttrBean bean) {
        this.activity.tvComponent.setText(bean.getAttrName());
        Iterator iterator = this.activity.normalAttrs.iterator();

        while (iterator.hasNext()) {
            NormalAttrBean attr = (NormalAttrBean) iterator.next();
            // If a type-5 entry exists, its id and name are overwritten. Otherwise the selected
            // bean is tagged 5 and added.
            if (attr.getAttrType() == 5) {
                attr.setAttrId(bean.getAttrId());
                attr.setAttrName(bean.getAttrName());
                return;
            }
        }

        bean.setAttrType(5);
        this.activity.normalAttrs.add(bean);
    }
}
