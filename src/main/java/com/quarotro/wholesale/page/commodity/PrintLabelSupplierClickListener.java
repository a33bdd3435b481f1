/*
 * Applies a supplier tapped in the print-label factory popup. The provider id, as a string,
 * becomes factoryName, and the provider name becomes the keyword shown in the factory field. The
 * popup and keyboard close before onPurchaseOrderInput runs with these values.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.bean.SupplierBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class PrintLabelSupplierClickListener implements BaseItemAdapter.ItemClickListener {
  final PrintLabelFragment fragment;

  PrintLabelSupplierClickListener(PrintLabelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    SupplierBean supplierBean = fragment.suppliers.get(position);
    fragment.factoryName = String.valueOf(supplierBean.getProviderId());
    fragment.keyword = supplierBean.getProviderName();
    fragment.etFactory.setText(fragment.keyword);
    fragment.factoryPopup.dismiss();
    fragment.hideSoftInput();
    fragment.onPurchaseOrderInput();
  }
}
