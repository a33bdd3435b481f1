/*
 * Applies a product-type choice from the filter popup to the order detail fragment, hiding the
 * keyboard, storing the type id, labelling the filter and closing the popup.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.page.purchase.ProdTypePopListAdapter;
import com.zyyoona7.popup.EasyPopup;

class FilterItemSelectListener implements ProdTypePopListAdapter.OnItemClickListener {
   final OrderDetialListFragment fragment; final EasyPopup popup;

  FilterItemSelectListener(OrderDetialListFragment fragment, EasyPopup popup) {
     this.fragment = fragment; this.popup = popup;
   }

  @Override
  public void onItemClick(FliterItemBean itemBean) {
    fragment.hideSoftInput();
    // The "全部" entry clears the filter to an empty id; any other entry stores its attrId as text,
    // so attrId 3 becomes "3".
    fragment.productTypeId = itemBean.getAttrName().equals("全部") ? "" : itemBean.getAttrId() + "";
    fragment.tvPayType.setText(itemBean.getAttrName());
    // The popup may be null, in which case the choice is applied without closing anything.
    if (popup != null) {
      popup.dismiss();
    }
  }
}
