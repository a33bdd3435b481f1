/*
 * Keeps the company name and mobile lines of the bill preview in step with a checkbox. It records
 * the choice in the fragment's shared labelValues array at entry 15: "15" when shown and "-15"
 * when hidden.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class BillPrintSettingCompanyInfoListener implements CompoundButton.OnCheckedChangeListener {
  final BillPrintSettingFragment fragment;

  BillPrintSettingCompanyInfoListener(BillPrintSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      fragment.tvCompanyMobile.setVisibility(View.VISIBLE);
      fragment.tvCompanyName.setVisibility(View.VISIBLE);
      // The length check skips the write when the array has no entry 15, so only the visibility
      // changes then.
      if (fragment.labelValues != null && fragment.labelValues.length > 15) {
        fragment.labelValues[15] = "15";
      }
    } else {
      fragment.tvCompanyMobile.setVisibility(View.GONE);
      fragment.tvCompanyName.setVisibility(View.GONE);
      if (fragment.labelValues != null && fragment.labelValues.length > 15) {
        fragment.labelValues[15] = "-15";
      }
    }
  }
}
