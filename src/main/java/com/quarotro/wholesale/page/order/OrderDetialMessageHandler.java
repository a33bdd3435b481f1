/*
 * Runs the delayed search step for the order detail filter fields, choosing the case by msg.what:
 * 1 staff, 2 member, 3 product, 4 factory. If the field's keyword is non-empty, the case shows
 * that field's suggestion popup. Otherwise it dismisses the popup, if one exists, and hides the
 * keyboard. Every case then refreshes the matching list.
 */
package com.quarotro.wholesale.page.order;

import android.os.Handler;
import android.os.Message;

class OrderDetialMessageHandler implements Handler.Callback {
    final OrderDetialListFragment fragment;

    OrderDetialMessageHandler(OrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A what value outside 1 to 4 matches no case and has no effect.
        switch (msg.what) {
            case 1:
                if (fragment.staffKeyword.length() > 0) {
                    fragment.showStaffPopup(fragment.etStaff);
                } else {
                    if (fragment.staffPopup != null) {
                        fragment.staffPopup.dismiss();
                    }
                    fragment.hideSoftInput();
                }
                // reloadStaff runs in both branches, so it is also called when staffKeyword is
                // empty.
                fragment.reloadStaff();
                break;
            case 2:
                if (fragment.memberKeyword.length() > 0) {
                    fragment.showMemberPopup(fragment.etMember);
                } else {
                    if (fragment.memberPopup != null) {
                        fragment.memberPopup.dismiss();
                    }
                    fragment.hideSoftInput();
                }
                fragment.reloadMember();
                break;
            case 3:
                // Unlike the other cases, this one reads the field text directly and also resets
                // productId to "" when the text is empty.
                if (fragment.etProduct.getText().length() > 0) {
                    fragment.showProductPopup(fragment.etProduct);
                } else {
                    if (fragment.productPopup != null) {
                        fragment.productPopup.dismiss();
                    }
                    fragment.productId = "";
                    fragment.hideSoftInput();
                }
                // searchByInput receives the field itself rather than a stored keyword, so it
                // works from the text as it is when the message fires.
                fragment.searchByInput(fragment.etProduct);
                break;
            case 4:
                if (fragment.factoryKeyword.length() > 0) {
                    fragment.showFactoryPopup(fragment.etFactory);
                } else {
                    if (fragment.factoryPopup != null) {
                        fragment.factoryPopup.dismiss();
                    }
                    fragment.hideSoftInput();
                }
                fragment.reloadFactory();
                break;
        }
        // Returning false tells Handler that the message was not fully handled, so the Handler's
        // own handleMessage also runs after this callback.
        return false;
    }
}
