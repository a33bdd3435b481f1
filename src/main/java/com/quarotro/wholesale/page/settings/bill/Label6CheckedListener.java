/*
 * Keeps the sixth label text in step with its check box and records the choice in slot 6 of the
 * fragment's lableValues array.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class Label6CheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ChangerPrintSettingFragment fragment;

    Label6CheckedListener(ChangerPrintSettingFragment changerPrintSettingFragment) {
        this.fragment = changerPrintSettingFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Slot 6 gets "6" when shown and "-6" when hidden; the text's visibility changes even
        // while lableValues is still null.
        if (isChecked) {
            fragment.tvLable6.setVisibility(View.VISIBLE);
            if (fragment.lableValues != null) {
                fragment.lableValues[6] = "6";
            }
        } else {
            fragment.tvLable6.setVisibility(View.GONE);
            if (fragment.lableValues != null) {
                fragment.lableValues[6] = "-6";
            }
        }
    }
}
