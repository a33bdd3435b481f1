/*
 * Applies a factory picked in the search popup to the purchase detail filter. The provider id
 * becomes memberFilter and the provider name fills etMember.
 */
package com.quarotro.wholesale.page.purchase;

import android.widget.PopupWindow;

import com.quarotro.wholesale.adapter.SearchFactoryListAdapter;
import com.quarotro.wholesale.bean.FactoryBean;

final class PurchaseDetialFactorySelectListener implements SearchFactoryListAdapter.OnFactoryClickListener {
	final PurchaseDetialListFragment fragment;

	PurchaseDetialFactorySelectListener(PurchaseDetialListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFactorySelected(FactoryBean bean) {
		fragment.hideSoftInput();
		// Prefixing an empty string turns the id into its decimal text, so an id of 42 becomes
		// "42".
		fragment.memberFilter = "" + bean.getProviderId();
		fragment.etMember.setText(bean.getProviderName());
		// Pending handler messages of type 2 are dropped, so nothing queued before the pick runs
		// after it.
		fragment.handler.removeMessages(2);
		PopupWindow window = fragment.factoryPopup;
		if (window != null) {
			window.dismiss();
		}
	}
}
