/*
 * Links box 0 of ChangerPrintSettingFragment to its preview line and to its entry in lableValues.
 * Checked shows tvLable0 and writes "0"; unchecked hides it and writes "-0".
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class LabelZeroToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ChangerPrintSettingFragment fragment;
    LabelZeroToggleListener( ChangerPrintSettingFragment fragment) { this.fragment = fragment; }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.tvLable0.setVisibility(View.VISIBLE);
            // While lableValues is null, only the preview visibility changes.
            if (fragment.lableValues != null) {
                fragment.lableValues[0] = "0";
            }

        } else {
            fragment.tvLable0.setVisibility(View.GONE);

            if (fragment.lableValues != null) {
                fragment.lableValues[0] = "-0";
            }
        }
    }
}
