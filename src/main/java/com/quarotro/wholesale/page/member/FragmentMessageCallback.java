/*
 * Runs the delayed search work for the member list fragment on its handler: message 1 drives the
 * member-name search and message 2 the staff-keyword search. A non-empty keyword opens the
 * matching popup, and an empty one closes the popup and resets the search.
 */
package com.quarotro.wholesale.page.member;

import android.os.Handler;
import android.os.Message;
import android.widget.PopupWindow;

class FragmentMessageCallback implements Handler.Callback {
    final MemberManagementFragment fragment;
    FragmentMessageCallback(MemberManagementFragment fragmentTmp){
        fragment=fragmentTmp;
    }
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            if (fragment.memberName.length() > 0) {
                fragment.showMemberWindow();
                fragment.loadMemberSuggestions();

            } else {
                if (fragment.memberPopup != null) {
                    fragment.memberPopup.dismiss();
                }
                fragment.resetSearch();
            }
        } else if (msg.what == 2) {
            if (fragment.staffKeyword.length() > 0) {
                fragment.showStaffWindow(fragment.etStaff);

            } else {
                PopupWindow window = fragment.staffPopup;
                if (window != null)
                    window.dismiss();

                fragment.resetSearch();
            }
            // For message 2 this runs whether the keyword is empty or not, after the popup has
            // been shown or closed.
            fragment.onStaffKeywordChanged();
        }
        // Returning false lets the Handler also pass the message on to its own handleMessage.
        return false;
    }
}
