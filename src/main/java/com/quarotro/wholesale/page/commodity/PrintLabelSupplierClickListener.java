package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.bean.SupplierBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

/**
 * Applies a supplier picked from the popup to the print-label filter.
 */
class PrintLabelSupplierClickListener implements BaseItemAdapter.ItemClickListener {
  final PrintLabelFragment fragment;

  PrintLabelSupplierClickListener(PrintLabelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    SupplierBean supplierBean = fragment.supplierList.get(position);
    // The id is stored as a String, for example 12 becomes "12".
    fragment.providerId = String.valueOf(supplierBean.getProviderId());
    fragment.providerName = supplierBean.getProviderName();
    fragment.etFactory.setText(fragment.providerName);
    fragment.supplierPopup.dismiss();
    fragment.onPopupClosed();
    // Filtering runs last so it sees the new providerId and providerName.
    fragment.filterByProvider();
  }
}
