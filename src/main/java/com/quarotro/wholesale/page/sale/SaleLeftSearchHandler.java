/*
 * Reacts to message 1 from the member search. A non-empty fragment.searchKeyword shows the search
 * popup under edtMemberSearch and reloads the results. An empty keyword closes the popup, clears
 * the member, publishes null through memberLive, hides the keyboard and refreshes the sale list.
 */
package com.quarotro.wholesale.page.sale;

import android.os.Handler;
import android.os.Message;

class SaleLeftSearchHandler implements Handler.Callback {
    final SaleLeftFragment fragment;

    SaleLeftSearchHandler(SaleLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            if (fragment.searchKeyword.length() > 0) {
                fragment.showSearchPopup(fragment.edtMemberSearch);
                fragment.reloadSearch();
            } else {
                //清楚数据回复默认显示
                if (fragment.searchPopup != null) fragment.searchPopup.dismiss();
                fragment.member = null;
                fragment.memberLive.setValue(fragment.member);
                fragment.hideKeyboard();
                fragment.refreshSaleList();
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
