/*
 * Shows or hides the label preview's model number text as its check box changes, and writes the
 * choice into slot 1 of the fragment's settingValues.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class ModelNumberCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final LabelImpositionFragment fragment;

    ModelNumberCheckedListener(LabelImpositionFragment labelImpositionFragment) {
        this.fragment = labelImpositionFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Before settingValues is first loaded nothing changes, not even the text's visibility;
        // once loaded, slot 1 holds "1" or "-1".
        if (fragment.settingValues != null) {
            if (isChecked) {
                fragment.tvModelNumber.setVisibility(View.VISIBLE);
                fragment.settingValues[1] = "1";
                return;
            }
            fragment.tvModelNumber.setVisibility(View.GONE);
            fragment.settingValues[1] = "-1";
        }
    }
}
