/*
 * Runs the debounced member search for the left fragment on message 1: a non-empty keyword opens
 * the search popup and queries, while an empty one closes the popup, clears the selected member
 * and hides the keyboard.
 */
package com.quarotro.wholesale.page.returns;

import android.os.Handler;
import android.os.Message;

class LeftSearchCallback implements Handler.Callback {
    final ReturnLeftFragment fragment;

    LeftSearchCallback(ReturnLeftFragment frag) {
        this.fragment = frag;
    }

    // Message 1: member search text changed
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            if (fragment.searchKeyword.length() > 0) {
                fragment.showSearchPopup(fragment.edtMemberSearch);
                fragment.searchByKeyword();
            } else {
                if (fragment.popupWindow != null) fragment.popupWindow.dismiss();
                fragment.selectedMember = null;
                // Observers of memberData receive null, which means no member is chosen.
                fragment.memberData.setValue(fragment.selectedMember);
                fragment.hideKeyboard();
            }
        }
        return false;
    }
}
