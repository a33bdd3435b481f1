/*
 * Clears the keypad entry in the purchase dialog. When stock editing is on, it empties the typed
 * text and passes an empty input to fillStock so the count views refresh. Otherwise the click does
 * nothing.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

/** 清空按钮 点击监听器 */
class ProdClearClickListener implements View.OnClickListener {
    final ProdDialogInitializer holder;

    ProdClearClickListener(ProdDialogInitializer holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.fragment.isEditingStock) {
            holder.fragment.inputText = "";
            holder.fragment.fillStock(holder.fragment.tvGoodNum, holder.fragment.tvSizeNum, "");
        }
    }
}
