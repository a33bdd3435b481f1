/*
 * Keeps the activity's normalAttrs list and category text view in step with a
 * CommodityAttrsDialog, using the entry with attrType 4 as the category slot.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.page.commodity.dialog.CommodityAttrsDialog;

import java.util.Iterator;

class CategoryAttrListener implements CommodityAttrsDialog.OnAttrChangeListener {
    final CommodityDetailsActivity activity;

    CategoryAttrListener(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttrDeleted(int attrId) {
        Iterator iterator = this.activity.normalAttrs.iterator();

        while (iterator.hasNext()) {
            NormalAttrBean attr = (NormalAttrBean) iterator.next();
            // Only the first type-4 entry is checked; if its id differs from attrId, the loop
            // stops and nothing is removed.
            if (attr.getAttrType() == 4) {
                if (attr.getAttrId() == attrId) {
                    this.activity.normalAttrs.remove(attr);
                    // 品类
                    this.activity.tvCategory.setText("");
                }
                // Breaking right after the list removal keeps the iterator from advancing over a
                // changed list, which would throw ConcurrentModificationException.
                break;
            }
        }
    }

    @Override
    public void onAttrSelected(NormalAttrBean bean) {
        this.activity.tvCategory.setText(bean.getAttrName());
        Iterator iterator = this.activity.normalAttrs.iterator();

        while (iterator.hasNext()) {
            NormalAttrBean attr = (NormalAttrBean) iterator.next();
            // An existing type-4 entry is updated in place. Only when none exists is the selected
            // bean itself tagged 4 and appended.
            if (attr.getAttrType() == 4) {
                attr.setAttrId(bean.getAttrId());
                attr.setAttrName(bean.getAttrName());
                return;
            }
        }

        bean.setAttrType(4);
        this.activity.normalAttrs.add(bean);
    }
}
