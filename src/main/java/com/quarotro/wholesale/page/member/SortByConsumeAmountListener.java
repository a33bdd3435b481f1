package com.quarotro.wholesale.page.member;

import android.widget.CompoundButton;

/**
 * A checked state stores "asc" and an unchecked state stores "desc" in sortOrder. sortField
 * gets "addupConsumeAmount".
 */
class SortByConsumeAmountListener implements CompoundButton.OnCheckedChangeListener {

    final MemberManagementFragment fragment;

    SortByConsumeAmountListener(MemberManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.sortOrder = "asc";
        } else {
            fragment.sortOrder = "desc";
        }
        fragment.sortField = "addupConsumeAmount";
        // Called only after both fields are set, so it always sees the new pair.
        fragment.reloadMembers();
    }
}
