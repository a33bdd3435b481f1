/*
 * Handles the buttons of the notice dialog shown after an attribute is picked on the product
 * overview page. Cancel only dismisses the dialog. Confirm dismisses it and, when the presenter
 * exists, sends one batch update that assigns the chosen attribute's id and name to the currently
 * selected product ids.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.HashMap;

class ProductOverviewAttrConfirmListener implements DialogHelper.ViewButtonListener {
  final NormalAttrBean bean;

  final ProductOverviewAttrListener outer;

  ProductOverviewAttrConfirmListener(ProductOverviewAttrListener outer, NormalAttrBean bean) {
    this.outer = outer;
    this.bean = bean;
  }

  @Override
  public void onBindView(BindViewHolder viewHolder, View view, TDialog dialog) {
    switch (view.getId()) {
      case R.id.beta_cancel_button:{
        dialog.dismiss();
        break;
      }
      case R.id.beta_confirm_button:{
        dialog.dismiss();
        if (outer.fragment.productPresenter != null) {
          // The list is cleared and refilled from selectedProductIds, so only the current
          // selection goes into the request. The map holds this same list object, not a copy.
          outer.fragment.selectedIdList.clear();
          outer.fragment.selectedIdList.addAll(outer.fragment.selectedProductIds);
          HashMap<String, Object> hashMap = new HashMap<>();
          hashMap.put("attrId", bean.getAttrId());
          hashMap.put("attrName", bean.getAttrName());
          hashMap.put("attrType", 4);
          hashMap.put("productIds", outer.fragment.selectedIdList);
          outer.fragment.productPresenter.batchUpdateType(outer.fragment.context, hashMap);
        }
        break;
      }
      default:
        break;
    }
  }
}
