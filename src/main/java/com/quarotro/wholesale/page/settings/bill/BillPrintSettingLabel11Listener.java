/*
 * Shows or hides label 11 in the bill preview when its checkbox changes. It also sets entry 11 of
 * the fragment's labelValues to "11" when shown or "-11" when hidden, so a minus prefix marks a
 * hidden label.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class BillPrintSettingLabel11Listener implements CompoundButton.OnCheckedChangeListener {
  final BillPrintSettingFragment fragment;

  BillPrintSettingLabel11Listener(BillPrintSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      fragment.tvLable11.setVisibility(View.VISIBLE);
      // A null array skips the record and leaves only the visibility change.
      if (fragment.labelValues != null) {
        fragment.labelValues[11] = "11";
      }
    } else {
      fragment.tvLable11.setVisibility(View.GONE);
      if (fragment.labelValues != null) {
        fragment.labelValues[11] = "-11";
      }
    }
  }
}
