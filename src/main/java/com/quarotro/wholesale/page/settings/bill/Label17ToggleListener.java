package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Shows or hides tvLable18 and records the state in slot 17 of labelValues.
 */
class Label17ToggleListener implements CompoundButton.OnCheckedChangeListener{

    final BillPrintSettingFragment fragment;

    Label17ToggleListener(BillPrintSettingFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            fragment.tvLable18.setVisibility(View.VISIBLE);

            // Before labelValues exists, or when it is too short for this entry, only the
            // visibility changes.
            if (fragment.labelValues != null && fragment.labelValues.length > 17){
                fragment.labelValues[17]="17";
            }
        } else {
            fragment.tvLable18.setVisibility(View.GONE);

            // a leading "-" marks the entry as hidden
            if (fragment.labelValues != null && fragment.labelValues.length > 17){
                fragment.labelValues[17]="-17";
            }
        }
    }
}
