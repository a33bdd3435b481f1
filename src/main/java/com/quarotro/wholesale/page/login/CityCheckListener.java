/*
 * Checking the city box switches the picker to level 1 and refreshes the list, but only if
 * cityList is non-null. Otherwise a toast asks for a province first, and unchecking does nothing.
 */
package com.quarotro.wholesale.page.login;

import android.widget.CompoundButton;

class CityCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AddressDialogBinder owner;
    CityCheckListener(AddressDialogBinder owner) { this.owner = owner; }
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (owner.fragment.cityList != null) { owner.fragment.areaLevel = 1; owner.fragment.refreshAreaList(); return; }
            owner.fragment.showCustomToast("请先选择省份");
        }
    }
}
