/*
 * Applies a tapped supplier suggestion as the active supplier filter and then reruns the product
 * list.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.bean.SupplierBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class SupplierItemClickListener implements BaseItemAdapter.ItemClickListener {
    final ProductOverviewFragment fragment;

    SupplierItemClickListener(ProductOverviewFragment productOverviewFragment) {
        this.fragment = productOverviewFragment;
    }

    @Override
    public void onItemClick(View view, int pos) {
        SupplierBean factoryBean = this.fragment.factoryList.get(pos);
        // brandId holds the provider id as text, and factoryKeyword holds its name, which
        // etFactory also shows.
        this.fragment.brandId = factoryBean.getProviderId() + "";
        this.fragment.factoryKeyword = factoryBean.getProviderName();
        this.fragment.etFactory.setText(this.fragment.factoryKeyword);
        // A queued message 2 with non-empty factoryKeyword would reopen the supplier popup, so it
        // is dropped before the popup is closed.
        this.fragment.uiHandler.removeMessages(2);
        this.fragment.factoryPopup.dismiss();
        this.fragment.hideKeyboard();
        this.fragment.refreshProducts();
    }
}
