/*
 * Saves the negative stock-in switch: checked sends "1", unchecked sends "0", each through the
 * presenter's checkSettings with an empty parent id.
 */
package com.quarotro.wholesale.page.settings;

import android.text.TextUtils;
import android.widget.CompoundButton;

/** Saves the switch state ("1"/"0") of the negative stock-in setting. */
class GlobalSettingsToggleTwo implements CompoundButton.OnCheckedChangeListener {
    final GlobalSettingsFragment fragment;
    GlobalSettingsToggleTwo( GlobalSettingsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String value = isChecked ? "1" : "0";
        // The save happens only when negativeStockIn exists and carries a non-empty settings id.
        if(fragment.negativeStockIn != null && !TextUtils.isEmpty(fragment.negativeStockIn.getSettingsId()))
            fragment.presenter.checkSettings(fragment.context, fragment.negativeStockIn.getSettingsId(), "", value);
    }
}
