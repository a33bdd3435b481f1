package com.quarotro.wholesale.page.member;

import android.widget.CompoundButton;

/**
 * A checked state stores "asc" and an unchecked state stores "desc". memberCardNo gets
 * "totalPoints".
 */
class SortByTotalPointsListener implements CompoundButton.OnCheckedChangeListener {

    final MemberManagementFragment fragment;

    SortByTotalPointsListener(MemberManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.memberCode = "asc";
        } else {
            fragment.memberCode = "desc";
        }
        fragment.memberCardNo = "totalPoints";
        // Called after both fields are set, so it always sees the new pair.
        fragment.showLoginAgainDialog();
    }
}
