/*
 * Turns the bill size radio choice into a size code on the fragment: "0" for the first button and
 * "1" for the second. It then asks the presenter to check settings with that code. The request
 * goes out only when receiptAttribute is present and both its settings id and parent id are
 * non-empty.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.text.TextUtils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.MyRadioGroup;

class BillPrintSizeRadioListener implements MyRadioGroup.OnCheckedChangeListener {
  final BillPrintSettingFragment fragment;

  BillPrintSizeRadioListener(BillPrintSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(MyRadioGroup group, int checkedId) {
    // Any other checked id leaves sizeValue and the settings untouched.
    switch (checkedId) {
      case R.id.rb_bill_size_one:
        fragment.sizeValue = "0";
        if (this.fragment.receiptAttribute != null) {
          // Returning here still keeps the new sizeValue, because it was assigned before this
          // check; only the request is skipped.
          if (TextUtils.isEmpty(this.fragment.receiptAttribute.getSettingsId()) || TextUtils.isEmpty(this.fragment.receiptAttribute.getParentId())) {
            return;
          }
          this.fragment.presenter.checkSettings(fragment.context,
                  this.fragment.receiptAttribute.getSettingsId(),
                  this.fragment.receiptAttribute.getParentId(),
                  fragment.sizeValue);
        }
        break;
      case R.id.rb_bill_size_two:
        fragment.sizeValue = "1";
        if (this.fragment.receiptAttribute != null) {
          if (TextUtils.isEmpty(this.fragment.receiptAttribute.getSettingsId()) || TextUtils.isEmpty(this.fragment.receiptAttribute.getParentId())) {
            return;
          }
          this.fragment.presenter.checkSettings(fragment.context,
                  this.fragment.receiptAttribute.getSettingsId(),
                  this.fragment.receiptAttribute.getParentId(),
                  fragment.sizeValue);
        }
        break;
    }
  }
}
