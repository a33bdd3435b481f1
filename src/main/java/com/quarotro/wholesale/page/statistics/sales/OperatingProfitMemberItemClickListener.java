/*
 * Handles a tap on a row of the operating-profit member search popup. It stores the member's name
 * as the keyword and the member's id as text in productFilter, then cancels the pending search.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import com.quarotro.wholesale.bean.MemberSearchBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class OperatingProfitMemberItemClickListener implements BaseItemAdapter.ItemClickListener {
    final OperatingProfitFragment fragment;

    OperatingProfitMemberItemClickListener(OperatingProfitFragment operatingProfitFragment) {
        this.fragment = operatingProfitFragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        MemberSearchBean memberSearchBean = this.fragment.members.get(i);
        this.fragment.memberKeyword = memberSearchBean.getMemberName();
        // The id is turned into a string by appending "", so an id of 12 becomes "12".
        this.fragment.productFilter = memberSearchBean.getMemberId() + "";
        this.fragment.etMember.setText(this.fragment.memberKeyword);
        // Removing queued what == 1 messages stops a delayed member search from reopening the
        // popup after the selection.
        this.fragment.uiHandler.removeMessages(1);
        this.fragment.memberPopup.dismiss();
        this.fragment.hideSoftInput();
    }
}
