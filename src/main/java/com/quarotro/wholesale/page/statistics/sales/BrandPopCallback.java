/*
 * Handles a pick in the brand filter popup: it resets the detail fragment's paging, stores the
 * chosen brand id on the fragment, shows the picked name on the brand label and closes the popup.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.page.purchase.ProdTypePopListAdapter;
import com.zyyoona7.popup.EasyPopup;

class BrandPopCallback implements ProdTypePopListAdapter.OnItemClickListener {
    final ProdSaleDetialListFragment fragment;
    final EasyPopup popup;

    BrandPopCallback(ProdSaleDetialListFragment fragment, EasyPopup popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onItemClick(FliterItemBean bean) {
        fragment.resetPaging();
        // The "全部" (all) entry clears the brand filter with an empty id instead of sending its own
        // id.
        if (bean.getAttrName().equals("全部")) {
            fragment.brandId = "";
        } else {
            fragment.brandId = bean.getAttrId() + "";
        }
        fragment.tvBrand.setText(bean.getAttrName());
        if (popup != null) {
            popup.dismiss();
        }
    }
}
