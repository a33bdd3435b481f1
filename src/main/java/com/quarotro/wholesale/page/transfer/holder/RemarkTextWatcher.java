/*
 * Copies each change of a row's remark field into the remark of the first SKU of the product at
 * productIndex in the shared product list.
 */
package com.quarotro.wholesale.page.transfer.holder;

import android.text.Editable;
import android.text.TextWatcher;

import com.quarotro.wholesale.bean.ProductInfoListBean;

import java.util.List;

class RemarkTextWatcher implements TextWatcher {
    final int productIndex;
    final List products;
    final TransProdChildHolder holder;

    RemarkTextWatcher(TransProdChildHolder transProdChildHolder, List list, int productIndex) {
        this.holder = transProdChildHolder;
        this.products = list;
        this.productIndex = productIndex;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * The SKU index is fixed at 0, whichever row holds the watcher. The product must still sit at
     * productIndex and have at least one SKU, or get throws.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ((ProductInfoListBean) this.products.get(this.productIndex)).getToPendSkuAttrs().get(0).setRemark(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
