/*
 * Shows or hides the label preview's name text as its check box changes, and writes the choice
 * into slot 2 of the fragment's settingValues.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class NameCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final LabelImpositionFragment fragment;

    NameCheckedListener(LabelImpositionFragment labelImpositionFragment) {
        this.fragment = labelImpositionFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Before settingValues is first loaded nothing changes, not even the text's visibility;
        // once loaded, slot 2 holds "2" or "-2".
        if (fragment.settingValues != null) {
            if (isChecked) {
                fragment.tvName.setVisibility(View.VISIBLE);
                fragment.settingValues[2] = "2";
                return;
            }
            fragment.tvName.setVisibility(View.GONE);
            fragment.settingValues[2] = "-2";
        }
    }
}
