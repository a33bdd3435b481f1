/*
 * Keeps the fifth label text in step with its check box and records the choice in slot 5 of the
 * fragment's lableValues array.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class Label5CheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ChangerPrintSettingFragment fragment;

    Label5CheckedListener(ChangerPrintSettingFragment changerPrintSettingFragment) {
        this.fragment = changerPrintSettingFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Slot 5 gets "5" when shown and "-5" when hidden; the text's visibility changes even
        // while lableValues is still null.
        if (isChecked) {
            fragment.tvLable5.setVisibility(View.VISIBLE);
            if (fragment.lableValues != null) {
                fragment.lableValues[5] = "5";
            }
        } else {
            fragment.tvLable5.setVisibility(View.GONE);
            if (fragment.lableValues != null) {
                fragment.lableValues[5] = "-5";
            }
        }
    }
}
