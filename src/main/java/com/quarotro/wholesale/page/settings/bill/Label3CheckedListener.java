/*
 * Keeps the third label text in step with its check box and records the choice in slot 3 of the
 * fragment's lableValues array.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class Label3CheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ChangerPrintSettingFragment fragment;

    Label3CheckedListener(ChangerPrintSettingFragment changerPrintSettingFragment) {
        this.fragment = changerPrintSettingFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Slot 3 gets "3" when shown and "-3" when hidden; the text's visibility changes even
        // while lableValues is still null.
        if (isChecked) {
            fragment.tvLable3.setVisibility(View.VISIBLE);
            if (fragment.lableValues != null) {
                fragment.lableValues[3] = "3";
            }
        } else {
            fragment.tvLable3.setVisibility(View.GONE);
            if (fragment.lableValues != null) {
                fragment.lableValues[3] = "-3";
            }
        }
    }
}
