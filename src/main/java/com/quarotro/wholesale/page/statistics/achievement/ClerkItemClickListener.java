/*
 * Handles a tap on a row of the clerk popup list by putting that employee's name into the
 * fragment's clerk keyword and clerk input field, then closing the popup.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;

import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class ClerkItemClickListener implements BaseItemAdapter.ItemClickListener {

    final EmployeeCommissionFragment fragment;

    ClerkItemClickListener(EmployeeCommissionFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(View v, int pos) {
        EmployeeBean item = fragment.employeeList.get(pos);
        fragment.clerkKeyword = item.getEmpName();
        fragment.etClerk.setText(fragment.clerkKeyword);
        // Queued handler messages with what 1 are dropped once a clerk has been chosen.
        fragment.handler.removeMessages(1);
        fragment.employeePopup.dismiss();
        fragment.hideSoftInput();
    }

}
