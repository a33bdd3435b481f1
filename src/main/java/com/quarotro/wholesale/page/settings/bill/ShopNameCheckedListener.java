/*
 * Shows or hides the label preview's shop name text as its check box changes, and writes the
 * choice into slot 0 of the fragment's settingValues.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class ShopNameCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final LabelImpositionFragment fragment;

    ShopNameCheckedListener(LabelImpositionFragment labelImpositionFragment) {
        this.fragment = labelImpositionFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Hidden is stored as "-0", which still contains "-", so applySettings reads it as hidden;
        // nothing changes before settingValues is loaded.
        if (fragment.settingValues != null) {
            if (isChecked) {
                fragment.tvShopName.setVisibility(View.VISIBLE);
                fragment.settingValues[0] = "0";
                return;
            }
            fragment.tvShopName.setVisibility(View.GONE);
            fragment.settingValues[0] = "-0";
        }
    }
}
