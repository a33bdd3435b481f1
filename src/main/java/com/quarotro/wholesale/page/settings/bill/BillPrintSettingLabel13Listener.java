/*
 * Shows or hides the image for label 13 in the bill preview when its checkbox changes. It also
 * sets entry 13 of the fragment's labelValues to "13" when shown or "-13" when hidden, so a minus
 * prefix marks a hidden label.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CompoundButton;

class BillPrintSettingLabel13Listener implements CompoundButton.OnCheckedChangeListener {
  final BillPrintSettingFragment fragment;

  BillPrintSettingLabel13Listener(BillPrintSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      fragment.ivLable13.setVisibility(View.VISIBLE);
      // A null array skips the record and leaves only the visibility change.
      if (fragment.labelValues != null) {
        fragment.labelValues[13] = "13";
      }
    } else {
      fragment.ivLable13.setVisibility(View.GONE);
      if (fragment.labelValues != null) {
        fragment.labelValues[13] = "-13";
      }
    }
  }
}
