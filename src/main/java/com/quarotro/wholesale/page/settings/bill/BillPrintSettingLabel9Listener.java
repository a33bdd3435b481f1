/*
 * Shows or hides label 9 in the bill preview when its checkbox changes. It also sets entry 9 of
 * the fragment's labelValues to "9" when shown or "-9" when hidden, so a minus prefix marks a
 * hidden label.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class BillPrintSettingLabel9Listener implements CompoundButton.OnCheckedChangeListener {
  final BillPrintSettingFragment fragment;

  BillPrintSettingLabel9Listener(BillPrintSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      fragment.tvLable9.setVisibility(View.VISIBLE);
      // A null array skips the record and leaves only the visibility change.
      if (fragment.labelValues != null) {
        fragment.labelValues[9] = "9";
      }
    } else {
      fragment.tvLable9.setVisibility(View.GONE);
      if (fragment.labelValues != null) {
        fragment.labelValues[9] = "-9";
      }
    }
  }
}
