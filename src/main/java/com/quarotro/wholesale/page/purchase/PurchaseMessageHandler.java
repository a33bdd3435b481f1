/*
 * Runs the delayed searches for the detail-list filters, one per message code. Code 1 handles the
 * product keyword with the staff popup, code 2 the member keyword with the factory popup, and code
 * 3 the product field with the product popup. Each branch opens its popup when there is text;
 * otherwise it closes the popup and hides the keyboard. Either way, that filter's refresh then
 * runs.
 */
package com.quarotro.wholesale.page.purchase;

import android.os.Handler;
import android.os.Message;

/** 消息处理回调 */
class PurchaseMessageHandler implements Handler.Callback {
    final PurchaseDetialListFragment fragment;

    PurchaseMessageHandler(PurchaseDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            if (fragment.productKeyword.length() > 0) {
                fragment.showStaffPopup(fragment.etStaff);
            } else {
                if (fragment.staffPopup != null) {
                    fragment.staffPopup.dismiss();
                }
                fragment.hideSoftInput();
            }
            fragment.onProductFilterChanged();
        } else if (msg.what == 2) {
            if (fragment.memberKeyword.length() > 0) {
                fragment.showFactoryPopup(fragment.etMember);
            } else {
                if (fragment.factoryPopup != null) {
                    fragment.factoryPopup.dismiss();
                }
                fragment.hideSoftInput();
            }
            fragment.onMemberFilterChanged();
        } else if (msg.what == 3) {
            if (fragment.etProduct.getText().length() > 0) {
                fragment.showProductPopup(fragment.etProduct);
            } else {
                if (fragment.productPopup != null) {
                    fragment.productPopup.dismiss();
                }
                // Clearing the product text also clears the stored product id, so the id filter
                // does not outlive its text.
                fragment.factoryFilter = "";
                fragment.hideSoftInput();
            }
            fragment.searchMemberByText(fragment.etProduct);
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
