/*
 * On every change, copies a remark field's text into the first pending SKU entry of the list item
 * at the position fixed when the watcher was built.
 */
package com.quarotro.wholesale.page.transfer.holder;

import android.text.Editable;
import android.text.TextWatcher;

import com.quarotro.wholesale.bean.ProductInfoListBean;

import java.util.List;

class RemarkTextWatcher2 implements TextWatcher {
    final int position;
    final List skuList;
    final TransProdParentHolder holder;

    RemarkTextWatcher2(TransProdParentHolder transProdParentHolder, List list, int position) {
        this.holder = transProdParentHolder;
        this.skuList = list;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Runs on each keystroke with the whole text; the item's getToPendSkuAttrs list must hold at
     * least one entry, as index 0 is read unconditionally.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ((ProductInfoListBean) this.skuList.get(this.position)).getToPendSkuAttrs().get(0).setRemark(charSequence.toString());
    }
}
