/*
 * Applies a product type chosen in the filter popup. It sets prodTypeFilter, shows the chosen name
 * on tvPayType and closes the popup.
 */
package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.bean.FliterItemBean;
import com.zyyoona7.popup.BasePopup;
import com.zyyoona7.popup.EasyPopup;

final class PurchaseDetialFilterSelectListener implements ProdTypePopListAdapter.OnItemClickListener {
	final PurchaseDetialListFragment fragment;
	final EasyPopup popup;

	PurchaseDetialFilterSelectListener(PurchaseDetialListFragment fragment, EasyPopup popup) {
		this.fragment = fragment;
		this.popup = popup;
	}

	@Override
	public void onItemClick(FliterItemBean bean) {
		fragment.hideSoftInput();
		// The entry named 全部 sets the filter to an empty string. Any other entry uses its
		// attribute id as text, so id 7 gives "7".
		fragment.prodTypeFilter = bean.getAttrName().equals("全部") ? "" : "" + bean.getAttrId();
		fragment.tvPayType.setText(bean.getAttrName());
		BasePopup popupBase = popup;
		if (popupBase != null) {
			popupBase.dismiss();
		}
	}
}
