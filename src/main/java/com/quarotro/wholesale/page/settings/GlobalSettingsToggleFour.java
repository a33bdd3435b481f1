/*
 * Persists the commission switch by mapping checked to "1" and unchecked to "0" and passing it to
 * checkSettings with an empty parent id.
 */
package com.quarotro.wholesale.page.settings;

import android.text.TextUtils;
import android.widget.CompoundButton;

/** Saves the switch state ("1"/"0") of the commission setting. */
class GlobalSettingsToggleFour implements CompoundButton.OnCheckedChangeListener {
    final GlobalSettingsFragment fragment;
    GlobalSettingsToggleFour( GlobalSettingsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String value = isChecked ? "1" : "0";
        // Nothing is sent while commission is null or its settings id is empty; the switch still
        // changes on screen.
        if(fragment.commission != null && !TextUtils.isEmpty(fragment.commission.getSettingsId()))
            fragment.presenter.checkSettings(fragment.context, fragment.commission.getSettingsId(), "", value);
    }
}
