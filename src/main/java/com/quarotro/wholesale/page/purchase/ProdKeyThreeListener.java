package com.quarotro.wholesale.page.purchase;

import android.view.KeyEvent;
import android.view.View;

/** 数字键盘 3 点击监听器 */
class ProdKeyThreeListener implements View.OnClickListener {
    final ProdDialogInitializer holder;

    ProdKeyThreeListener(ProdDialogInitializer holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Passes this key's text to fillStock. Ignored while input is disabled.
        if (holder.fragment.isEditingStock) {
            holder.fragment.fillStock(holder.fragment.tvGoodNum, holder.fragment.tvSizeNum, holder.fragment.handleKeyInput(KeyEvent.KEYCODE_NUMPAD_3));
        }
    }
}
