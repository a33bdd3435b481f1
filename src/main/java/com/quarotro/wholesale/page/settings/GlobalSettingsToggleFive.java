/*
 * Persists the voice play switch: each change becomes "1" for on or "0" for off and goes to the
 * presenter's checkSettings with an empty parent id.
 */
package com.quarotro.wholesale.page.settings;

import android.text.TextUtils;
import android.widget.CompoundButton;

/** Saves the switch state ("1"/"0") of the voice play setting. */
class GlobalSettingsToggleFive implements CompoundButton.OnCheckedChangeListener {
    final GlobalSettingsFragment fragment;
    GlobalSettingsToggleFive( GlobalSettingsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String value = isChecked ? "1" : "0";
        // Skipped when voicePlay is null or has no settings id, so the switch moves without
        // anything being saved.
        if(fragment.voicePlay != null && !TextUtils.isEmpty(fragment.voicePlay.getSettingsId()))
            fragment.presenter.checkSettings(fragment.context, fragment.voicePlay.getSettingsId(), "", value);
    }
}
