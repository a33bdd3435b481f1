/*
 * Handles a pick in the season popup: it resets paging, stores the chosen season id on the
 * fragment, shows its name on the season label and closes the popup.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.page.purchase.ProdTypePopListAdapter;
import com.zyyoona7.popup.EasyPopup;

class SeasonPopCallback implements ProdTypePopListAdapter.OnItemClickListener {
    final ProdSaleDetialListFragment fragment;
    final EasyPopup popup;

    SeasonPopCallback(ProdSaleDetialListFragment fragment, EasyPopup popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onItemClick(FliterItemBean bean) {
        fragment.resetPaging();
        // The "全部" entry maps to an empty seasonId, not to its own id.
        if (bean.getAttrName().equals("全部")) {
            fragment.seasonId = "";
        } else {
            fragment.seasonId = bean.getAttrId() + "";
        }
        fragment.tvSeason.setText(bean.getAttrName());
        if (popup != null) {
            popup.dismiss();
        }
    }
}
