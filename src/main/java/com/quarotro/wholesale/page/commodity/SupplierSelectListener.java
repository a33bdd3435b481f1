/*
 * Applies a supplier picked from the popup list to CommodityDetailsActivity: it stores the
 * supplier's id, shows its name, marks the row as selected in the adapter and closes the popup.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.bean.SupplierBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class SupplierSelectListener implements BaseItemAdapter.ItemClickListener {
    final CommodityDetailsActivity activity;

    SupplierSelectListener(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // com.quarotro.wholesale.recyclerView.BaseItemAdapter.ItemClickListener
    public void onItemClick(View view, int position) {
        // position indexes providers directly, so that list must be in step with the rows the
        // adapter shows.
        SupplierBean provider = this.activity.providers.get(position);
        this.activity.providerId = provider.getProviderId();
        this.activity.tvProvider.setText(provider.getProviderName());
        this.activity.providerAdapter.selectPosition(position);
        this.activity.providerPopup.dismiss();
    }
}
