/*
 * Passes a click to UnitDialog.onClicks, which decides by view id what to do; the debouncing base
 * drops rapid repeat clicks.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnitSignOutClickAction extends DebouncingOnClickListener {
    final UnitDialog_ViewBinding binding;
    final UnitDialog dialog;

    UnitSignOutClickAction(UnitDialog_ViewBinding binding, UnitDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onClicks(v);
    }
}
