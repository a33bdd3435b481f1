/*
 * Numpad 6 button: only while stock is being edited, hands handleKeyInput(KEYCODE_NUMPAD_6) to
 * fillStock together with the tvGoodNum and tvSizeNum labels; other clicks have no effect.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.KeyEvent;
import android.view.View;

class ProdNumpadKeyClickListener150 implements View.OnClickListener {
    final ProdDialogInitializer holder;

    ProdNumpadKeyClickListener150(ProdDialogInitializer holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.fragment.isEditingStock) holder.fragment.fillStock(holder.fragment.tvGoodNum, holder.fragment.tvSizeNum, holder.fragment.handleKeyInput(KeyEvent.KEYCODE_NUMPAD_6));
    }
}
