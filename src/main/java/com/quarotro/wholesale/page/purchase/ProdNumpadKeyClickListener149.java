package com.quarotro.wholesale.page.purchase;

import android.view.View;

class ProdNumpadKeyClickListener149 implements View.OnClickListener {
    final ProdDialogInitializer holder;

    ProdNumpadKeyClickListener149(ProdDialogInitializer holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while the numpad is disabled. Otherwise applies key 149 to the dialog's
        // count and amount.
        if (holder.fragment.isEditingStock) ProdPurchcseFragment.access$6900(holder.fragment, holder.fragment.tvGoodNum, holder.fragment.tvSizeNum, ProdPurchcseFragment.access$7200(holder.fragment, 149));
    }
}
