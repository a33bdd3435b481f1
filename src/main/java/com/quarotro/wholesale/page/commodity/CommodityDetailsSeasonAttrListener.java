/*
 * Keeps the details page's season text and normalAttrs list in step with the attribute dialog. The
 * first type-1 entry is the season: selecting overwrites its id and name, or appends the dialog's
 * bean tagged as type 1.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.page.commodity.dialog.CommodityAttrsDialog;

class CommodityDetailsSeasonAttrListener implements CommodityAttrsDialog.OnAttrChangeListener {
  final CommodityDetailsActivity activity;

  CommodityDetailsSeasonAttrListener(CommodityDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAttrSelected(NormalAttrBean bean) {
    activity.tvSeason.setText(bean.getAttrName());
    boolean selected = false;
    for (NormalAttrBean attrBean : activity.normalAttrs) {
      if (attrBean.getAttrType() == 1) {
        attrBean.setAttrId(bean.getAttrId());
        attrBean.setAttrName(bean.getAttrName());
        selected = true;
        break;
      }
    }
    if (!selected) {
      bean.setAttrType(1);
      activity.normalAttrs.add(bean);
    }
  }

  @Override
  public void onAttrDeleted(int attrId) {
    for (NormalAttrBean attrBean : activity.normalAttrs) {
      if (attrBean.getAttrType() == 1) {
        if (attrBean.getAttrId() == attrId) {
          activity.normalAttrs.remove(attrBean);
          activity.tvSeason.setText("");
        }
        // Stops at the first type-1 entry whether or not its id matched. So only that entry can be
        // deleted, and the removal is followed at once by leaving the for-each.
        break;
      }
    }
  }
}
