/*
 * Handles a tap on a supplier-name suggestion by copying the name into providerName and the search
 * field, then closing the suggestion popup and the keyboard.
 */
package com.quarotro.wholesale.page.supply;

import android.view.View;

import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class FactoryPickListener implements BaseItemAdapter.ItemClickListener {

    private final SupplierFragment fragment;

    FactoryPickListener(SupplierFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        FactoryBean bean = fragment.factories.get(position);
        fragment.providerName = bean.getProviderName();
        fragment.etFactory.setText(fragment.providerName);
        // Cancels any queued message 1 on the fragment's handler, so WindowMessageHandler cannot
        // reopen the popup that is closed on the next line.
        fragment.handler.removeMessages(1);
        fragment.factoryWindow.dismiss();
        fragment.hideSoftInput();
    }
}
