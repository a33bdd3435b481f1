/*
 * Item click handler for the category popup list that sets the fragment's categoryId filter and
 * label from the picked item, then closes the popup.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.page.purchase.ProdTypePopListAdapter;
import com.zyyoona7.popup.EasyPopup;

class PayTypeSelectListener implements ProdTypePopListAdapter.OnItemClickListener {

    final ReturnOrderDetialListFragment fragment;
    final EasyPopup popup;

    PayTypeSelectListener(ReturnOrderDetialListFragment fragment, EasyPopup popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onItemClick(FliterItemBean itemBean) {
        // The keyboard is hidden before categoryId changes.
        fragment.hideSoftInput();
        // The "全部" item maps to an empty categoryId; any other item uses its attr id as text, so
        // an id of 12 gives "12".
        fragment.categoryId = itemBean.getAttrName().equals("全部") ? "" : ("" + itemBean.getAttrId());
        fragment.tvPayType.setText(itemBean.getAttrName());

        // The popup reference may be null, so dismissal is guarded.
        if (null != popup) {
            popup.dismiss();
        }
    }
}
