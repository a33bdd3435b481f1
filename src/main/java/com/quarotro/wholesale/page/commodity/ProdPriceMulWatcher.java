package com.quarotro.wholesale.page.commodity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches one price field of the batch price dialog. Only one of the three ways to change the
 * price may be filled in, so every change re-evaluates which fields stay enabled.
 */
class ProdPriceMulWatcher implements TextWatcher {
    final PriceInputDialogListener owner;

    ProdPriceMulWatcher(PriceInputDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 修改方式 (searchMode) 随输入框变化
        this.owner.owner.owner.fragment.updateEditTextEnabled();
    }
}
