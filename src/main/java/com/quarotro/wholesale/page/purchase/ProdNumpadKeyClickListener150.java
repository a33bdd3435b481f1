package com.quarotro.wholesale.page.purchase;

import android.view.View;

class ProdNumpadKeyClickListener150 implements View.OnClickListener {
    final ProdDialogInitializer holder;

    ProdNumpadKeyClickListener150(ProdDialogInitializer holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while the numpad is disabled. Otherwise applies key 150 to the dialog's
        // count and amount.
        if (holder.fragment.isEditingStock) ProdPurchcseFragment.access$6900(holder.fragment, holder.fragment.tvGoodNum, holder.fragment.tvSizeNum, ProdPurchcseFragment.access$7200(holder.fragment, 150));
    }
}
