/*
 * Handles a pick in the season popup: the season's id goes into ProdSaleListFragment's seasonId
 * filter, its name is shown on the season tab, and the popup closes.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.page.purchase.ProdTypePopListAdapter;
import com.zyyoona7.popup.EasyPopup;

class SeasonSelectListener implements ProdTypePopListAdapter.OnItemClickListener {
    final ProdSaleListFragment fragment;
    final EasyPopup easyPopup;

    SeasonSelectListener(ProdSaleListFragment outer, EasyPopup easyPopup) {
        this.fragment = outer;
        this.easyPopup = easyPopup;
    }

    @Override
    public void onItemClick(FliterItemBean item) {
        fragment.hideKeyboard();
        // The item named 全部 stores an empty string instead of an id; any other item stores its id
        // as text, so id 3 becomes "3".
        fragment.seasonId = item.getAttrName().equals("全部") ? "" : ("" + item.getAttrId());
        fragment.tvSeason.setText(item.getAttrName());
        if (easyPopup != null) {
            easyPopup.dismiss();
        }
    }
}
