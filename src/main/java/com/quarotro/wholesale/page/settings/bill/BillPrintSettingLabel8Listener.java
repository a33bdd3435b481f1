/*
 * Shows or hides label 8 in the bill preview when its checkbox changes. It also sets entry 8 of
 * the fragment's labelValues to "8" when shown or "-8" when hidden, so a minus prefix marks a
 * hidden label.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class BillPrintSettingLabel8Listener implements CompoundButton.OnCheckedChangeListener {
  final BillPrintSettingFragment fragment;

  BillPrintSettingLabel8Listener(BillPrintSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      fragment.tvLable8.setVisibility(View.VISIBLE);
      // A null array skips the record and leaves only the visibility change.
      if (fragment.labelValues != null) {
        fragment.labelValues[8] = "8";
      }
    } else {
      fragment.tvLable8.setVisibility(View.GONE);
      if (fragment.labelValues != null) {
        fragment.labelValues[8] = "-8";
      }
    }
  }
}
