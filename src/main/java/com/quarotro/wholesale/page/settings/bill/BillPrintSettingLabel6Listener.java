/*
 * Shows or hides label 6 in the bill preview when its checkbox changes. It also sets entry 6 of
 * the fragment's labelValues to "6" when shown or "-6" when hidden, so a minus prefix marks a
 * hidden label.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class BillPrintSettingLabel6Listener implements CompoundButton.OnCheckedChangeListener {
  final BillPrintSettingFragment fragment;

  BillPrintSettingLabel6Listener(BillPrintSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      fragment.tvLable6.setVisibility(View.VISIBLE);
      // A null array skips the record and leaves only the visibility change.
      if (fragment.labelValues != null) {
        fragment.labelValues[6] = "6";
      }
    } else {
      fragment.tvLable6.setVisibility(View.GONE);
      if (fragment.labelValues != null) {
        fragment.labelValues[6] = "-6";
      }
    }
  }
}
