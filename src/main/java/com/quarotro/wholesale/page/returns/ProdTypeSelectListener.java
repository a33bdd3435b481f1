/*
 * Applies a chosen category filter to the product list: the item's attrId becomes categoryId, with
 * 0 stored as an empty string, and the list is refreshed.
 */
package com.quarotro.wholesale.page.returns;

import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.page.sale.adapter.ProdTypeListAdapter;

class ProdTypeSelectListener implements ProdTypeListAdapter.OnTypeSelectListener {
	final ReturnProdRightFragment fragment;

	ProdTypeSelectListener(ReturnProdRightFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTypeSelected(FliterItemBean itemBean) {
		fragment.categoryId = itemBean.getAttrId() + "";
		if (fragment.categoryId.equals("0")) {
			fragment.categoryId = "";
		}
		fragment.onRefresh();
	}
}
