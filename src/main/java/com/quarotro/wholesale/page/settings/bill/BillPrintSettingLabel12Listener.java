/*
 * Shows or hides label 12 in the bill preview when its checkbox changes. It also sets entry 12 of
 * the fragment's labelValues to "12" when shown or "-12" when hidden, so a minus prefix marks a
 * hidden label.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class BillPrintSettingLabel12Listener implements CompoundButton.OnCheckedChangeListener {
  final BillPrintSettingFragment fragment;

  BillPrintSettingLabel12Listener(BillPrintSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      fragment.tvLable12.setVisibility(View.VISIBLE);
      // A null array skips the record and leaves only the visibility change.
      if (fragment.labelValues != null) {
        fragment.labelValues[12] = "12";
      }
    } else {
      fragment.tvLable12.setVisibility(View.GONE);
      if (fragment.labelValues != null) {
        fragment.labelValues[12] = "-12";
      }
    }
  }
}
