/*
 * Saves the negative stock-out switch by converting the checked state to "1" or "0" and sending it
 * through checkSettings with an empty parent id.
 */
package com.quarotro.wholesale.page.settings;

import android.text.TextUtils;
import android.widget.CompoundButton;

/** Saves the switch state ("1"/"0") of the negative stock-out setting. */
class GlobalSettingsToggleThree implements CompoundButton.OnCheckedChangeListener {
    final GlobalSettingsFragment fragment;
    GlobalSettingsToggleThree( GlobalSettingsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String value = isChecked ? "1" : "0";
        // When negativeStockOut is missing or lacks a settings id, the toggle is not stored.
        if(fragment.negativeStockOut != null && !TextUtils.isEmpty(fragment.negativeStockOut.getSettingsId()))
            fragment.presenter.checkSettings(fragment.context, fragment.negativeStockOut.getSettingsId(), "", value);
    }
}
