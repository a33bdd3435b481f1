/*
 * Keeps the add-commodity page's season text and its normalAttrs list in step with the attribute
 * dialog. The first type-1 entry in the list is the season: selecting overwrites its id and name,
 * or appends the dialog's bean tagged as type 1.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.page.commodity.dialog.CommodityAttrsDialog;

class AddCommoditySeasonAttrListener implements CommodityAttrsDialog.OnAttrChangeListener {
  final AddCommodityActivity activity;

  AddCommoditySeasonAttrListener(AddCommodityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAttrDeleted(int attrId) {
    for (NormalAttrBean attrBean : activity.normalAttrs) {
      if (attrBean.getAttrType() == 1) {
        if (attrBean.getAttrId() == attrId) {
          activity.normalAttrs.remove(attrBean);
          activity.tvSeason.setText("");
        }
        // The loop always stops at the first type-1 entry, matched or not. So the removal inside
        // the for-each is followed at once by leaving it.
        break;
      }
    }

  }

  @Override
  public void onAttrSelected(NormalAttrBean normalAttrBean) {
    activity.tvSeason.setText(normalAttrBean.getAttrName());
    boolean selected = false;
    for (NormalAttrBean attrBean : activity.normalAttrs) {
      if (attrBean.getAttrType() == 1) {
        attrBean.setAttrId(normalAttrBean.getAttrId());
        attrBean.setAttrName(normalAttrBean.getAttrName());
        selected = true;
        break;
      }
    }
    if (!selected) {
      normalAttrBean.setAttrType(1);
      activity.normalAttrs.add(normalAttrBean);
    }
  }
}
