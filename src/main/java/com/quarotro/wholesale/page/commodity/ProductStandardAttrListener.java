/*
 * Keeps the activity's normalAttrs list and product standard text view in line with a
 * CommodityAttrsDialog, using the attrType 6 entry as the product standard slot.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.page.commodity.dialog.CommodityAttrsDialog;

import java.util.Iterator;

class ProductStandardAttrListener implements CommodityAttrsDialog.OnAttrChangeListener {
    final CommodityDetailsActivity activity;

    ProductStandardAttrListener(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttrDeleted(int attrId) {
        Iterator iterator = this.activity.normalAttrs.iterator();

        while (iterator.hasNext()) {
            NormalAttrBean attr = (NormalAttrBean) iterator.next();
            // Only the first type-6 entry is compared; when its id is not attrId, the loop ends
            // with the list and text unchanged.
            if (attr.getAttrType() == 6) {
                if (attr.getAttrId() == attrId) {
                    this.activity.normalAttrs.remove(attr);
                    // 产品标准
                    this.activity.tvProductStandard.setText("");
                }
                // Stopping straight after the list removal means the iterator is not advanced over
                // the modified list, which would throw ConcurrentModificationException.
                break;
            }
        }
    }

    @Override
    public void onAttrSelected(NormalAttrBean bean) {
        this.activity.tvProductStandard.setText(bean.getAttrName());
        Iterator iterator = this.activity.normalAttrs.iterator();

        while (iterator.hasNext()) {
            NormalAttrBean attr = (NormalAttrBean) iterator.next();
            // Any existing type-6 entry takes the new id and name, and the selected bean is not
            // stored. If none is found, the bean is tagged 6 and added.
            if (attr.getAttrType() == 6) {
                attr.setAttrId(bean.getAttrId());
                attr.setAttrName(bean.getAttrName());
                return;
            }
        }

        bean.setAttrType(6);
        this.activity.normalAttrs.add(bean);
    }
}
