/*
 * Passes the field map submitted from the add-supplier dialog straight to the fragment's
 * presenter, together with the fragment's context, without reading or changing it.
 */
package com.quarotro.wholesale.page.supply;

import com.quarotro.wholesale.page.supply.dialog.AddSupplierDialog;

import java.util.Map;

class AddSupplierCallback implements AddSupplierDialog.OnAddSupplierListener {

    private final SupplierFragment fragment;

    AddSupplierCallback(SupplierFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubmit(Map<String, Object> map) {
        fragment.presenter.addProvider(fragment.context, map);
    }
}
