/*
 * Keeps label 1's text view in step with its toggle. A checked toggle shows tvLable1 and writes
 * "1" into slot 1 of the fragment's labelValues. An unchecked toggle hides it and writes "-1".
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class Label1ToggleListener implements CompoundButton.OnCheckedChangeListener{

    final BillPrintSettingFragment fragment;

    Label1ToggleListener(BillPrintSettingFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            fragment.tvLable1.setVisibility(View.VISIBLE);

            // Skipped while labelValues is null, so an early toggle only changes visibility.
            if (fragment.labelValues != null){
                fragment.labelValues[1]="1";
            }
        } else {
            // GONE removes the view from layout, so the following rows close the gap.
            fragment.tvLable1.setVisibility(View.GONE);

            // a leading "-" marks the entry as hidden
            if (fragment.labelValues != null){
                fragment.labelValues[1]="-1";
            }
        }
    }
}
