/*
 * Applies a pick from the pay-type popup: the item's id becomes ProdSaleListFragment's categoryId,
 * its name is shown on the pay-type tab, and the popup closes.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.page.purchase.ProdTypePopListAdapter;
import com.zyyoona7.popup.EasyPopup;

class PayTypeSelectListener implements ProdTypePopListAdapter.OnItemClickListener {
    /**
     * <br>Description: 继承外部类对象
     */
    final ProdSaleListFragment fragment;
    /**
     * <br>Description: 弹窗对象
     */
    final EasyPopup easyPopup;

    PayTypeSelectListener(ProdSaleListFragment outer, EasyPopup easyPopup) {
        this.fragment = outer;
        this.easyPopup = easyPopup;
    }

    @Override
    public void onItemClick(FliterItemBean item) {
        fragment.hideKeyboard();
        // Picking 全部 stores an empty string rather than an id; any other item stores its id as
        // text, so id 5 becomes "5".
        fragment.categoryId = item.getAttrName().equals("全部") ? "" : ("" + item.getAttrId());
        fragment.tvPayType.setText(item.getAttrName());
        if (easyPopup != null) {
            easyPopup.dismiss();
        }
    }
}
