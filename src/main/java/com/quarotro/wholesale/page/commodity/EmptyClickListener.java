/*
 * Click listener that takes no action; setting it on a view makes that view clickable while its
 * clicks do nothing.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    private final AddCommodityDialogListener2 stockHolder;

    EmptyClickListener(AddCommodityDialogListener2 stockHolder) {
        this.stockHolder = stockHolder;
    }

    @Override
    public void onClick(View view) {

    }
}
