package com.quarotro.wholesale.page.order;

import android.os.Handler;
import android.os.Message;

/**
 * Each what code handles one input: a non-empty value shows its search popup, while an empty one
 * dismisses that popup if it exists and hides the keyboard.
 */
class ReturnOrderMessageHandler implements Handler.Callback {
   final ReturnOrderDetialListFragment fragment;

  ReturnOrderMessageHandler(ReturnOrderDetialListFragment fragment) {
     this.fragment = fragment;
   }

  @Override
  public boolean handleMessage(Message msg) {
    if (msg.what == 1) {
              if (fragment.staffKeyword.length() > 0) {
                fragment.showStaffPopup(fragment.etStaff);
              } else {
                if (fragment.staffPopup != null) {
                  fragment.staffPopup.dismiss();
                }
                fragment.hideSoftInput();
              }
              fragment.refreshStaffFilter();
            } else if (msg.what == 2) {
              if (fragment.memberKeyword.length() > 0) {
                fragment.showMemberPopup(fragment.etMember);
              } else {
                if (fragment.memberPopup != null) {
                  fragment.memberPopup.dismiss();
                }

                fragment.hideSoftInput();
              }
              fragment.refreshMemberFilter();
            } else if (msg.what == 3) {
              if (fragment.etProduct.getText().length() > 0) {
                fragment.showProductPopup(fragment.etProduct);
              } else {
                if (fragment.productPopup != null) {
                  fragment.productPopup.dismiss();
                }
                // Only the product branch clears productId before reloading.
                fragment.productId = "";
                fragment.hideSoftInput();
              }
              fragment.searchByText(fragment.etProduct);
            }
    // Returning false lets the Handler's own handleMessage run as well.
    return false;
  }
}
