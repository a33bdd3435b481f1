/*
 * Applies a factory picked from the suggestion popup as the stock-list filter. The provider id
 * goes into productName and the provider name into productIdFilter and the factory field. It then
 * cancels any queued factory lookup, closes the popup and keyboard, and reloads page 1.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class ProdStockFactoryClickListener implements BaseItemAdapter.ItemClickListener {
    final ProdStockFragment fragment;

    ProdStockFactoryClickListener(ProdStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.quarotro.wholesale.recyclerView.BaseItemAdapter.ItemClickListener
    public void onItemClick(View view, int position) {
        FactoryBean item = this.fragment.factoryList.get(position);
        // The provider id becomes text by string concatenation, so a numeric id such as 12 is
        // stored as "12".
        this.fragment.productName = item.getProviderId() + "";
        this.fragment.productIdFilter = item.getProviderName();
        this.fragment.etFactory.setText(this.fragment.productIdFilter);
        // A queued message 2 would, in ProdStockMessageHandler, reopen the factory window while
        // productIdFilter is not empty, so it is dropped before the popup closes.
        this.fragment.handler.removeMessages(2);
        this.fragment.factoryPopup.dismiss();
        this.fragment.hideKeyboard();
        this.fragment.reloadFirstPage();
    }
}
