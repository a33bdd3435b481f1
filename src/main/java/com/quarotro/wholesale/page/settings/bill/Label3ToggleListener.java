/*
 * Mirrors toggle state for label 3. A checked toggle shows tvLable3 and records "3" at index 3 of
 * the fragment's labelValues. An unchecked toggle hides it and records "-3".
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class Label3ToggleListener implements CompoundButton.OnCheckedChangeListener{

    final BillPrintSettingFragment fragment;

    Label3ToggleListener(BillPrintSettingFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            fragment.tvLable3.setVisibility(View.VISIBLE);

            // A null labelValues means only visibility is updated for this toggle.
            if (fragment.labelValues != null){
                fragment.labelValues[3]="3";
            }
        } else {
            // Using GONE frees the label's layout space instead of leaving an empty gap.
            fragment.tvLable3.setVisibility(View.GONE);

            // a leading "-" marks the entry as hidden
            if (fragment.labelValues != null){
                fragment.labelValues[3]="-3";
            }
        }
    }
}
