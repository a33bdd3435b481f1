package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Shows or hides the discount value and its label together, recording the state in slot 16 of
 * labelValues.
 */
class DiscountToggleListener implements CompoundButton.OnCheckedChangeListener{

    final BillPrintSettingFragment fragment;

    DiscountToggleListener(BillPrintSettingFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            fragment.tvDiscout.setVisibility(View.VISIBLE);
            fragment.tvDiscoutLable.setVisibility(View.VISIBLE);

            // Before labelValues exists, or when it is too short for this entry, only the
            // visibility changes.
            if (fragment.labelValues != null && fragment.labelValues.length > 16){
                fragment.labelValues[16]="16";
            }
        } else {
            fragment.tvDiscout.setVisibility(View.GONE);
            fragment.tvDiscoutLable.setVisibility(View.GONE);

            // a leading "-" marks the entry as hidden
            if (fragment.labelValues != null && fragment.labelValues.length > 16){
                fragment.labelValues[16]="-16";
            }
        }
    }
}
