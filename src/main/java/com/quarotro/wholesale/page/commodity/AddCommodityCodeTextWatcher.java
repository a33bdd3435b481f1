package com.quarotro.wholesale.page.commodity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the product code (款号) field of AddCommodityActivity. The typed code is kept as
 * productCode, the suffix of the barcodes the barcode dialog makes.
 */
class AddCommodityCodeTextWatcher implements TextWatcher {
    final AddCommodityActivity activity;

    AddCommodityCodeTextWatcher(AddCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.productCode = s.toString().trim();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
