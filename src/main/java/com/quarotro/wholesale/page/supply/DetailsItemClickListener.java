/*
 * Opens a details dialog for a tapped supplier row and sends that dialog's submit back to the
 * fragment's presenter through a SupplierDetailsListener.
 */
package com.quarotro.wholesale.page.supply;

import android.view.View;

import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.page.supply.dialog.SupplierDetailsDialog;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class DetailsItemClickListener implements BaseItemAdapter.ItemClickListener {

    /**
     * Package-visible so SupplierDetailsListener can reach the fragment through this listener.
     */
    final SupplierFragment fragment;

    DetailsItemClickListener(SupplierFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes supplierList directly, so this relies on the adapter's rows
        // matching that list one for one.
        FactoryBean bean = fragment.supplierList.get(position);
        SupplierDetailsDialog dialog = SupplierDetailsDialog.newInstance();
        dialog.setListener(new SupplierDetailsListener(this));
        dialog.setSupplier(bean);
        dialog.show(fragment.getChildFragmentManager(), "supplierDetailsDialog");
    }
}
