/*
 * Mirrors toggle state for label 2. A checked toggle makes tvLable2 visible and sets
 * labelValues[2] to "2". An unchecked toggle removes it from layout and sets the entry to "-2".
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class Label2ToggleListener implements CompoundButton.OnCheckedChangeListener{

    final BillPrintSettingFragment fragment;

    Label2ToggleListener(BillPrintSettingFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            fragment.tvLable2.setVisibility(View.VISIBLE);

            // When labelValues has not been created yet, nothing is written and only the view
            // changes.
            if (fragment.labelValues != null){
                fragment.labelValues[2]="2";
            }
        } else {
            // GONE rather than INVISIBLE, so no blank space is left where the label was.
            fragment.tvLable2.setVisibility(View.GONE);

            // a leading "-" marks the entry as hidden
            if (fragment.labelValues != null){
                fragment.labelValues[2]="-2";
            }
        }
    }
}
