package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Toggles label 14's visibility and records "14" or "-14" in labelValues[14]. If the array is
 * null or too short to hold entry 14, only visibility changes.
 */
class BillPrintSettingLabel14Listener implements CompoundButton.OnCheckedChangeListener {
  final BillPrintSettingFragment fragment;

  BillPrintSettingLabel14Listener(BillPrintSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      fragment.tvLable14.setVisibility(View.VISIBLE);
      if (fragment.labelValues != null && fragment.labelValues.length > 14) {
        fragment.labelValues[14] = "14";
      }
    } else {
      fragment.tvLable14.setVisibility(View.GONE);
      if (fragment.labelValues != null && fragment.labelValues.length > 14) {
        fragment.labelValues[14] = "-14";
      }
    }
  }
}
