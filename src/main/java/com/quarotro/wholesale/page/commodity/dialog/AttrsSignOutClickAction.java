/*
 * Sends a click to CommodityAttrsDialog.onClicks, where the view id chooses the action; the
 * ButterKnife debouncing base drops rapid repeat clicks before doClick is reached.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AttrsSignOutClickAction extends DebouncingOnClickListener {
    final CommodityAttrsDialog_ViewBinding binding;
    final CommodityAttrsDialog dialog;

    AttrsSignOutClickAction(CommodityAttrsDialog_ViewBinding binding, CommodityAttrsDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onClicks(v);
    }
}
