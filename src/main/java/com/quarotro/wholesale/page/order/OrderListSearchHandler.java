/*
 * Receives the debounced messages queued by the staff (1) and member (2) text watchers. A
 * non-empty keyword opens that dropdown anchored on its input, while an empty keyword closes the
 * dropdown and hides the keyboard. In both cases the keyword is then passed to the fragment's
 * handler method. Other message codes are ignored here.
 */
package com.quarotro.wholesale.page.order;

/**
 * Handler 消息回调，处理防抖后的搜索
 */
class OrderListSearchHandler implements android.os.Handler.Callback {

    final OrderListFragment fragment;

    OrderListSearchHandler(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        if (msg.what == 1) {
            if (fragment.staffKeyword.length() > 0) {
                fragment.showStaffPopup(fragment.etStaff);
            } else {
                if (fragment.staffPopup != null) fragment.staffPopup.dismiss();
                fragment.hideSoftInput();
            }
            // This runs for an empty keyword too, so handleStaffKeyword is also reached with "".
            fragment.handleStaffKeyword();
        } else if (msg.what == 2) {
            if (fragment.memberKeyword.length() > 0) {
                fragment.showMemberPopup(fragment.etMember);
            } else {
                if (fragment.memberPopup != null) fragment.memberPopup.dismiss();
                fragment.hideSoftInput();
            }
            // As with staff, handleMemberKeyword runs whether or not the keyword is empty.
            fragment.handleMemberKeyword();
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
