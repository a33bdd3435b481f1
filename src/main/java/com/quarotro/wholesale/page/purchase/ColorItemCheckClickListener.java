/*
 * Toggles a color entry's checked flag when its row is clicked, then hands that same entry to the
 * adapter's item click listener.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

import com.quarotro.wholesale.bean.ApecsAttrEntity;

final class ColorItemCheckClickListener implements View.OnClickListener {
	final ProdaTtrPopListAdapter adapter;
	final ApecsAttrEntity.ColorBean colorBean;

	ColorItemCheckClickListener(ProdaTtrPopListAdapter adapter, ApecsAttrEntity.ColorBean bean) {
		this.adapter = adapter;
		this.colorBean = bean;
	}

	@Override
	public void onClick(View view) {
		boolean check = colorBean.isCheck();
		colorBean.setCheck(!check);
		// The flag is flipped before this call, so the listener reads the new state.
		adapter.itemClickListener.onItemClick(colorBean);
	}
}
