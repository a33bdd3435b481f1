/*
 * Keeps the activity's normalAttrs list and gender text view consistent with a
 * CommodityAttrsDialog, treating the entry with attrType 3 as the gender slot.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.page.commodity.dialog.CommodityAttrsDialog;

import java.util.Iterator;

class GenderAttrListener implements CommodityAttrsDialog.OnAttrChangeListener {
    final CommodityDetailsActivity activity;

    GenderAttrListener(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttrDeleted(int attrId) {
        Iterator iterator = this.activity.normalAttrs.iterator();

        while (iterator.hasNext()) {
            NormalAttrBean attr = (NormalAttrBean) iterator.next();
            // The first type-3 entry decides the outcome: a matching id removes it and clears the
            // text, any other id leaves both as they are.
            if (attr.getAttrType() == 3) {
                if (attr.getAttrId() == attrId) {
                    this.activity.normalAttrs.remove(attr);
                    // 性别
                    this.activity.tvGender.setText("");
                }
                // Breaking at once after the list removal avoids another iterator.next, which
                // would throw ConcurrentModificationException.
                break;
            }
        }
    }

    @Override
    public void onAttrSelected(NormalAttrBean bean) {
        this.activity.tvGender.setText(bean.getAttrName());
        Iterator iterator = this.activity.normalAttrs.iterator();

        while (iterator.hasNext()) {
            NormalAttrBean attr = (NormalAttrBean) iterator.next();
            // A present type-3 entry takes the new id and name in place. Only when none is found
            // is the bean itself tagged 3 and appended.
            if (attr.getAttrType() == 3) {
                attr.setAttrId(bean.getAttrId());
                attr.setAttrName(bean.getAttrName());
                return;
            }
        }

        bean.setAttrType(3);
        this.activity.normalAttrs.add(bean);
    }
}
