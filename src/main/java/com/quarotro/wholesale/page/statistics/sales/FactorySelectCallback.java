/*
 * Applies a factory chosen from the search list: resets paging, stores the provider id as
 * memberId, fills the member field with its name and closes the factory popup.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.quarotro.wholesale.adapter.SearchFactoryListAdapter;
import com.quarotro.wholesale.bean.FactoryBean;

class FactorySelectCallback implements SearchFactoryListAdapter.OnFactoryClickListener {
    final ProdSaleDetialListFragment fragment;

    FactorySelectCallback(ProdSaleDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFactorySelected(FactoryBean factoryBean) {
        fragment.resetPaging();
        fragment.memberId = factoryBean.getProviderId() + "";
        fragment.etMember.setText(factoryBean.getProviderName());
        // Cancels any pending delayed search message with code 2, so it cannot reopen the factory
        // popup after the choice.
        fragment.handler.removeMessages(2);
        if (fragment.factoryPopup != null) {
            fragment.factoryPopup.dismiss();
        }
    }
}
