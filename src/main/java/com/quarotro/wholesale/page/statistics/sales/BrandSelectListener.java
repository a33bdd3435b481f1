/*
 * Handles a pick in the brand popup: the chosen brand's id goes into the fragment's brand filter,
 * its name is shown on the brand tab, and the popup closes.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.page.purchase.ProdTypePopListAdapter;
import com.zyyoona7.popup.EasyPopup;

class BrandSelectListener implements ProdTypePopListAdapter.OnItemClickListener {
    final ProdSaleListFragment fragment;
    final EasyPopup easyPopup;

    BrandSelectListener(ProdSaleListFragment outer, EasyPopup easyPopup) {
        this.fragment = outer;
        this.easyPopup = easyPopup;
    }

    @Override
    public void onItemClick(FliterItemBean item) {
        fragment.hideKeyboard();
        // The item named 全部 stores an empty string instead of an id; any other item stores its id
        // as text, so id 7 becomes "7".
        fragment.brandId = item.getAttrName().equals("全部") ? "" : ("" + item.getAttrId());
        fragment.tvBrand.setText(item.getAttrName());
        if (easyPopup != null) {
            easyPopup.dismiss();
        }
    }
}
