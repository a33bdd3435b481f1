/*
 * Forwards a click on a product type row to the adapter's item click listener. It passes the row's
 * bean that was captured when this listener was created.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

import com.quarotro.wholesale.bean.FliterItemBean;

final class ProdTypeItemClickListener implements View.OnClickListener {
	final ProdTypePopListAdapter adapter;
	final FliterItemBean item;

	ProdTypeItemClickListener(ProdTypePopListAdapter adapter, FliterItemBean bean) {
		this.adapter = adapter;
		this.item = bean;
	}

	@Override
	public void onClick(View view) {
		adapter.itemClickListener.onItemClick(item);
	}
}
