/*
 * Shows or hides label 7 in the bill preview when its checkbox changes. It also sets entry 7 of
 * the fragment's labelValues to "7" when shown or "-7" when hidden, so a minus prefix marks a
 * hidden label.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class BillPrintSettingLabel7Listener implements CompoundButton.OnCheckedChangeListener {
  final BillPrintSettingFragment fragment;

  BillPrintSettingLabel7Listener(BillPrintSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      fragment.tvLable7.setVisibility(View.VISIBLE);
      // A null array skips the record and leaves only the visibility change.
      if (fragment.labelValues != null) {
        fragment.labelValues[7] = "7";
      }
    } else {
      fragment.tvLable7.setVisibility(View.GONE);
      if (fragment.labelValues != null) {
        fragment.labelValues[7] = "-7";
      }
    }
  }
}
