package com.quarotro.wholesale.page.commodity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valnono.haide.lib_common.util.StringUtil;

/**
 * Watches the stock field of AddCommodityActivity. While the field is editable (one colour and one
 * size at most), a stock entry already kept in stockList follows the typed value, so the SKU sent
 * on save carries what the field shows.
 */
class StockTextWatcher implements TextWatcher {
    final AddCommodityActivity activity;

    StockTextWatcher(AddCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With several combinations the field shows a summary set by code and is not editable.
        if (!activity.etStock.isEnabled() || activity.stockList.size() != 1) {
            return;
        }
        String stock = s.toString().trim();
        if (TextUtils.isEmpty(stock)) {
            activity.stockList.clear();
        } else if (StringUtil.isNumeric(stock)) {
            activity.stockList.get(0).setStock(stock);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
