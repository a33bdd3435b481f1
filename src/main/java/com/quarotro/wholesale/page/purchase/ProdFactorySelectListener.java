/*
 * Stores the picked factory's provider id and name on the fragment, shows the name in the factory
 * field and closes the search popup.
 */
package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.adapter.SearchFactoryListAdapter;
import com.quarotro.wholesale.bean.FactoryBean;

class ProdFactorySelectListener implements SearchFactoryListAdapter.OnFactoryClickListener {
    final ProdPurchcseFragment fragment;

    ProdFactorySelectListener(ProdPurchcseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFactorySelected(FactoryBean item) {
        fragment.hideSoftInput();
        fragment.factoryId = item.getProviderId() + "";
        fragment.factoryName = item.getProviderName();
        fragment.etFactory.setText(fragment.factoryName);
        // Runs after setText so that any delayed search (message 2) queued by the factory text
        // watcher is cancelled.
        fragment.popupSearchHandler.removeMessages(2);
        if (fragment.factoryPopup != null) {
            fragment.factoryPopup.dismiss();
        }
    }
}
