/*
 * Receives the edited supplier map from the details dialog and passes it to the presenter's update
 * call, reaching the fragment through the DetailsItemClickListener that created it.
 */
package com.quarotro.wholesale.page.supply;

import com.quarotro.wholesale.page.supply.dialog.SupplierDetailsDialog;

import java.util.Map;

class SupplierDetailsListener implements SupplierDetailsDialog.OnSupplierUpdateListener {

    private final DetailsItemClickListener itemListener;

    SupplierDetailsListener(DetailsItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onSubmit(Map<String, Object> map) {
        itemListener.fragment.presenter.updateProvider(itemListener.fragment.context, map);
    }
}
