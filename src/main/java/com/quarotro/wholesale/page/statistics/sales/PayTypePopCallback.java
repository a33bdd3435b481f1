/*
 * Handles a pick in the pay type popup. It resets paging, stores the chosen id in the fragment's
 * categoryId, shows the name on the pay type label and closes the popup.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.page.purchase.ProdTypePopListAdapter;
import com.zyyoona7.popup.EasyPopup;

class PayTypePopCallback implements ProdTypePopListAdapter.OnItemClickListener {
    final ProdSaleDetialListFragment fragment;
    final EasyPopup popup;

    PayTypePopCallback(ProdSaleDetialListFragment fragment, EasyPopup popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onItemClick(FliterItemBean bean) {
        fragment.resetPaging();
        // Picking "全部" stores an empty id in place of the item's id.
        if (bean.getAttrName().equals("全部")) {
            fragment.categoryId = "";
        } else {
            fragment.categoryId = bean.getAttrId() + "";
        }
        fragment.tvPayType.setText(bean.getAttrName());
        if (popup != null) {
            popup.dismiss();
        }
    }
}
