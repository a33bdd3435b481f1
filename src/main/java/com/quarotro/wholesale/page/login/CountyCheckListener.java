/*
 * Checking the county box switches the picker to level 2 and refreshes the list when countyList is
 * non-null. Otherwise a toast asks for a city first, and unchecking does nothing.
 */
package com.quarotro.wholesale.page.login;

import android.widget.CompoundButton;

class CountyCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AddressDialogBinder owner;
    CountyCheckListener(AddressDialogBinder owner) { this.owner = owner; }
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (owner.fragment.countyList != null) { owner.fragment.areaLevel = 2; owner.fragment.refreshAreaList(); return; }
            owner.fragment.showCustomToast("请先选择城市");
        }
    }
}
