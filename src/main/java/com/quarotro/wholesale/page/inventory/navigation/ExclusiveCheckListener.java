/*
 * Keeps NewInventoryFragment's rows option and auto-fill box from both being on. Every change of
 * the rows option is copied into the fragment and marks it for refresh, and switching it on clears
 * cbAutoFill.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.CompoundButton;

/** Checked-change listener for the rows option; turning it on unchecks the auto-fill box. */
class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    final NewInventoryPopupBinder holder;

    ExclusiveCheckListener(NewInventoryPopupBinder newInventoryPopupBinder) {
        this.holder = newInventoryPopupBinder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NewInventoryFragment newInventoryFragment = holder.fragment;
        newInventoryFragment.rowsChecked = isChecked;
        // The refresh flag is set on both check and uncheck, so either change makes the fragment
        // reload.
        newInventoryFragment.needRefresh = true;
        if (newInventoryFragment.rowsChecked) {
            newInventoryFragment.cbAutoFill.setChecked(false);
        }
    }
}
