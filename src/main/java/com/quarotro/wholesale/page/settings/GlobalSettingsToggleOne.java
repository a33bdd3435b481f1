/*
 * Saves the rounding switch: the new state becomes "1" or "0" and is sent to the presenter's
 * checkSettings with an empty parent id.
 */
package com.quarotro.wholesale.page.settings;

import android.text.TextUtils;
import android.widget.CompoundButton;

/** Saves the switch state ("1"/"0") of the rounding setting. */
class GlobalSettingsToggleOne implements CompoundButton.OnCheckedChangeListener {
    final GlobalSettingsFragment fragment;
    GlobalSettingsToggleOne( GlobalSettingsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String value = isChecked ? "1" : "0";
        // Requires a loaded rounding bean with a non-empty settings id; otherwise the change is
        // only visual.
        if(fragment.rounding != null && !TextUtils.isEmpty(fragment.rounding.getSettingsId()))
            fragment.presenter.checkSettings(fragment.context, fragment.rounding.getSettingsId(), "", value);
    }
}
