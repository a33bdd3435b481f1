/*
 * Applies a factory picked from the search popup to ProdSaleListFragment. The provider id becomes
 * the filter, the name fills the search box, any pending search is cancelled, and the popup
 * closes.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.quarotro.wholesale.adapter.SearchFactoryListAdapter;
import com.quarotro.wholesale.bean.FactoryBean;

class FactorySelectListener implements SearchFactoryListAdapter.OnFactoryClickListener {
    final ProdSaleListFragment fragment;

    /**
     * <br>Description: 构造方法
     * @param frag ProdSaleListFragment
     */
    FactorySelectListener(ProdSaleListFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onFactorySelected(FactoryBean factory) {
        fragment.hideKeyboard();
        // etMember shows the provider name; the filter keeps its id.
        fragment.providerId = "" + factory.getProviderId();
        fragment.etMember.setText(factory.getProviderName());
        // Removing pending message 2 stops ProductSearchMessageHandler from running a factory
        // search and reopening the popup after the pick.
        fragment.handler.removeMessages(2);
        if (fragment.factoryPopup != null) {
            fragment.factoryPopup.dismiss();
        }
    }
}
