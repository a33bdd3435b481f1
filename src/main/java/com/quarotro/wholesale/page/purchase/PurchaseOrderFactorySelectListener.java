/*
 * Applies a factory chosen in the search popup of the purchase order list. It saves the provider
 * id and name, shows the name in etFactory and closes the popup.
 */
package com.quarotro.wholesale.page.purchase;

import android.widget.PopupWindow;

import com.quarotro.wholesale.adapter.SearchFactoryListAdapter;
import com.quarotro.wholesale.bean.FactoryBean;

final class PurchaseOrderFactorySelectListener implements SearchFactoryListAdapter.OnFactoryClickListener {
	final PurchcseOrderFragment fragment;

	PurchaseOrderFactorySelectListener(PurchcseOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFactorySelected(FactoryBean bean) {
		fragment.hideSoftInput();
		fragment.factoryId = "" + bean.getProviderId();
		fragment.factorySearchKey = bean.getProviderName();
		PurchcseOrderFragment current = fragment;
		current.etFactory.setText(current.factorySearchKey);
		// Any queued message 1 would rerun the factory search, which reopens the popup while the
		// key is non-empty. Removing it keeps the popup just closed from coming back.
		fragment.handler.removeMessages(1);
		PopupWindow window = fragment.factoryPopup;
		if (window != null) {
			window.dismiss();
		}
	}
}
