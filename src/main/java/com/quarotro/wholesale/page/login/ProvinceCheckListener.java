/*
 * Checking the province box returns the picker to level 0 and refreshes the list. Unlike city and
 * county, it has no precondition, and unchecking does nothing.
 */
package com.quarotro.wholesale.page.login;

import android.widget.CompoundButton;

class ProvinceCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AddressDialogBinder owner;
    ProvinceCheckListener(AddressDialogBinder owner) { this.owner = owner; }
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) { owner.fragment.areaLevel = 0; owner.fragment.refreshAreaList(); }
    }
}
