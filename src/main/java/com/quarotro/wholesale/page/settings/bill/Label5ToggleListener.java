/*
 * Ties label 5's visibility to its toggle. A checked toggle shows tvLable5 and stores "5" at
 * labelValues[5]. An unchecked toggle hides it and stores "-5".
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class Label5ToggleListener implements CompoundButton.OnCheckedChangeListener{

    final BillPrintSettingFragment fragment;

    Label5ToggleListener(BillPrintSettingFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            fragment.tvLable5.setVisibility(View.VISIBLE);

            // If labelValues is null at this point, only the visibility change takes effect.
            if (fragment.labelValues != null){
                fragment.labelValues[5]="5";
            }
        } else {
            // GONE, so the hidden label occupies no space in the layout.
            fragment.tvLable5.setVisibility(View.GONE);

            // a leading "-" marks the entry as hidden
            if (fragment.labelValues != null){
                fragment.labelValues[5]="-5";
            }
        }
    }
}
