package com.quarotro.wholesale.page.order;

import android.os.Handler;
import android.os.Message;

class ReturnOrderListHandler implements Handler.Callback {
    final ReturnOrderListFragment fragment;

    ReturnOrderListHandler(ReturnOrderListFragment fragment) {
        this.fragment = fragment;
    }

    // 1: staff keyword changed, 2: member keyword changed
    @Override
    public boolean handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                // A non-empty keyword reopens the staff search; an empty one closes the popup and
                // ends search mode.
                if (fragment.staffKeyword.length() > 0) {
                    fragment.showStaffSearch(fragment.etStaff);
                } else {
                    if (fragment.staffPopup != null) {
                        fragment.staffPopup.dismiss();
                    }
                    fragment.endSearch();
                }
                // Runs in both cases, after the popup state has been updated.
                fragment.onStaffKeywordChanged();
                break;
            case 2:
                if (fragment.memberKeyword.length() > 0) {
                    fragment.showMemberSearch(fragment.etMember);
                } else {
                    if (fragment.customerPopup != null) {
                        fragment.customerPopup.dismiss();
                    }
                    fragment.endSearch();
                }
                fragment.onMemberKeywordChanged();
            break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
