/*
 * Keeps the fourth label text in step with its check box and records the choice in slot 4 of the
 * fragment's lableValues array.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class Label4CheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ChangerPrintSettingFragment fragment;

    Label4CheckedListener(ChangerPrintSettingFragment changerPrintSettingFragment) {
        this.fragment = changerPrintSettingFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Slot 4 gets "4" when shown and "-4" when hidden; the text's visibility changes even
        // while lableValues is still null.
        if (isChecked) {
            fragment.tvLable4.setVisibility(View.VISIBLE);
            if (fragment.lableValues != null) {
                fragment.lableValues[4] = "4";
            }
        } else {
            fragment.tvLable4.setVisibility(View.GONE);
            if (fragment.lableValues != null) {
                fragment.lableValues[4] = "-4";
            }
        }
    }
}
