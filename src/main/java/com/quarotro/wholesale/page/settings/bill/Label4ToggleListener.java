/*
 * Ties label 4's visibility to its toggle. A checked toggle shows tvLable4 and sets labelValues[4]
 * to "4". An unchecked toggle hides it and sets that entry to "-4".
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class Label4ToggleListener implements CompoundButton.OnCheckedChangeListener{

    final BillPrintSettingFragment fragment;

    Label4ToggleListener(BillPrintSettingFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            fragment.tvLable4.setVisibility(View.VISIBLE);

            // Without labelValues, the toggle affects only the view, and no entry is saved.
            if (fragment.labelValues != null){
                fragment.labelValues[4]="4";
            }
        } else {
            // GONE takes the label out of layout, so neighbouring rows shift up.
            fragment.tvLable4.setVisibility(View.GONE);

            // a leading "-" marks the entry as hidden
            if (fragment.labelValues != null){
                fragment.labelValues[4]="-4";
            }
        }
    }
}
