/*
 * Keeps the details page's brand text and normalAttrs list in step with the attribute dialog. The
 * first type-2 entry is the brand: selecting overwrites its id and name, or appends the dialog's
 * bean tagged as type 2.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.page.commodity.dialog.CommodityAttrsDialog;

class CommodityDetailsBrandAttrListener implements CommodityAttrsDialog.OnAttrChangeListener {
  final CommodityDetailsActivity activity;

  CommodityDetailsBrandAttrListener(CommodityDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAttrSelected(NormalAttrBean bean) {
    activity.tvBrand.setText(bean.getAttrName());
    boolean selected = false;
    for (NormalAttrBean attrBean : activity.normalAttrs) {
      if (attrBean.getAttrType() == 2) {
        attrBean.setAttrId(bean.getAttrId());
        attrBean.setAttrName(bean.getAttrName());
        selected = true;
        break;
      }
    }
    if (!selected) {
      bean.setAttrType(2);
      activity.normalAttrs.add(bean);
    }
  }

  @Override
  public void onAttrDeleted(int attrId) {
    for (NormalAttrBean attrBean : activity.normalAttrs) {
      if (attrBean.getAttrType() == 2) {
        if (attrBean.getAttrId() == attrId) {
          activity.normalAttrs.remove(attrBean);
          activity.tvBrand.setText("");
        }
        // The loop stops at the first type-2 entry even when its id differs. So the list is never
        // searched further, and the removal is followed at once by leaving the for-each.
        break;
      }
    }
  }
}
