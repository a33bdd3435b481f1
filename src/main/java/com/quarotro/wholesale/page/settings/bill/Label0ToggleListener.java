/*
 * Keeps label 0's text view in step with its toggle. A checked toggle shows tvLable0 and stores
 * "0" at index 0 of the fragment's shared labelValues array. An unchecked toggle hides it and
 * stores "-0".
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class Label0ToggleListener implements CompoundButton.OnCheckedChangeListener{

    final BillPrintSettingFragment fragment;

    Label0ToggleListener(BillPrintSettingFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            fragment.tvLable0.setVisibility(View.VISIBLE);

            // If labelValues is still null, only the visibility changes and nothing is recorded.
            if (fragment.labelValues != null){
                fragment.labelValues[0]="0";
            }
        } else {
            // GONE, not INVISIBLE, so the hidden label also gives up its space in the layout.
            fragment.tvLable0.setVisibility(View.GONE);

            // a leading "-" marks the entry as hidden
            if (fragment.labelValues != null){
                fragment.labelValues[0]="-0";
            }
        }
    }
}
