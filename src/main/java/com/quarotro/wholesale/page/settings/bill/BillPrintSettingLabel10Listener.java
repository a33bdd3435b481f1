/*
 * Shows or hides label 10 in the bill preview when its checkbox changes. It also marks entry 10 of
 * the fragment's labelValues as "10" when shown or "-10" when hidden, so a minus prefix marks a
 * hidden label.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class BillPrintSettingLabel10Listener implements CompoundButton.OnCheckedChangeListener {
  final BillPrintSettingFragment fragment;

  BillPrintSettingLabel10Listener(BillPrintSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      fragment.tvLable10.setVisibility(View.VISIBLE);
      // A null array skips the record and leaves only the visibility change.
      if (fragment.labelValues != null) {
        fragment.labelValues[10] = "10";
      }
    } else {
      fragment.tvLable10.setVisibility(View.GONE);
      if (fragment.labelValues != null) {
        fragment.labelValues[10] = "-10";
      }
    }
  }
}
