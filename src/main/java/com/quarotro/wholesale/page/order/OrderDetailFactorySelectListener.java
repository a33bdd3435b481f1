/*
 * Handles a supplier picked from the search dropdown. It hides the keyboard, stores the supplier's
 * id and name on the fragment, shows the name in the input, drops the pending search message 4 and
 * closes the popup.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SearchFactoryListAdapter;
import com.quarotro.wholesale.bean.FactoryBean;

/**
 * 供应商下拉列表选中后回调。
 */
class OrderDetailFactorySelectListener implements SearchFactoryListAdapter.OnFactoryClickListener {

    final OrderDetialListFragment fragment;

    OrderDetailFactorySelectListener(OrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFactorySelected(FactoryBean item) {
        fragment.hideSoftInput();
        // Concatenating with an empty string gives the id in text form, so 12 becomes "12".
        fragment.factoryId = item.getProviderId() + "";
        fragment.factoryKeyword = item.getProviderName();
        fragment.etFactory.setText(fragment.factoryKeyword);
        // The setText above can fire the field's text watcher, which queues message 4 again;
        // removing it here drops that search.
        fragment.handler.removeMessages(4);
        if (fragment.factoryPopup != null) fragment.factoryPopup.dismiss();
    }
}
