/*
 * Applies a supplier tapped in the add-commodity popup. The position indexes providerList, the
 * supplier's id and name go into the activity, the adapter marks that row selected, and the popup
 * closes.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.bean.SupplierBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class AddCommoditySupplierClickListener implements BaseItemAdapter.ItemClickListener {
  final AddCommodityActivity activity;

  AddCommoditySupplierClickListener(AddCommodityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {
    SupplierBean supplierBean = activity.providerList.get(position);
    activity.providerId = supplierBean.getProviderId();
    activity.tvProvider.setText(supplierBean.getProviderName());
    activity.providerAdapter.setSelectedPosition(position);
    activity.providerPopup.dismiss();
  }
}
