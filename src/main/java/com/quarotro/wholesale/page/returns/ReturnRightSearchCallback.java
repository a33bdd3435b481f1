/*
 * Serves the right fragment's debounced searches: for each message, a non-empty keyword opens the
 * matching suggestion popup, while an empty one closes it and hides the keyboard, and the matching
 * text-changed hook runs either way.
 */
package com.quarotro.wholesale.page.returns;

import android.os.Handler;
import android.os.Message;

class ReturnRightSearchCallback implements Handler.Callback {
    final ReturnRightFragment fragment;

    ReturnRightSearchCallback(ReturnRightFragment frag) {
        this.fragment = frag;
    }

    // Message 1: member search text changed, message 2: staff search text changed
    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        if (what == 1) {
            if (fragment.memberKeyword.length() > 0) {
                fragment.showCustomerPopup(fragment.etMember);
            } else {
                if (fragment.customerPopup != null) fragment.customerPopup.dismiss();
                fragment.hideKeyboard();
            }
            // This hook runs whether or not the keyword was empty, so the fragment also sees
            // cleared text.
            fragment.onMemberTextChanged();
        } else if (what == 2) {
            if (fragment.staffKeyword.length() > 0) {
                fragment.showStaffPopup(fragment.etStaff);
            } else {
                if (fragment.staffPopup != null) fragment.staffPopup.dismiss();
                fragment.hideKeyboard();
            }
            fragment.onStaffTextChanged();
        }
        // Returning false leaves the message to the Handler's own handleMessage as well.
        return false;
    }
}
