/*
 * Attaches holder.stockWatcher to tv_prd_num only while that view has focus, so text set in code
 * on an unfocused view does not run the watcher.
 */
package com.quarotro.wholesale.page.purchase.holder;

import android.view.View;

class StockFocusListener2 implements View.OnFocusChangeListener {
	final PurchaseProdParentHolder holder;

	StockFocusListener2(PurchaseProdParentHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			holder.tv_prd_num.addTextChangedListener(holder.stockWatcher);
		} else {
			holder.tv_prd_num.removeTextChangedListener(holder.stockWatcher);
		}
	}
}
