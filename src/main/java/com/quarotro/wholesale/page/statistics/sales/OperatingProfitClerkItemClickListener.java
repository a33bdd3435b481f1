/*
 * Handles a tap on a row of the operating-profit clerk search popup. It copies the chosen
 * employee's name and id into the fragment's shared filter fields, then stops the pending search
 * and closes the popup and keyboard.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class OperatingProfitClerkItemClickListener implements BaseItemAdapter.ItemClickListener {
    final OperatingProfitFragment fragment;

    OperatingProfitClerkItemClickListener(OperatingProfitFragment operatingProfitFragment) {
        this.fragment = operatingProfitFragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        EmployeeBean employeeBean = this.fragment.clerks.get(i);
        this.fragment.clerkKeyword = employeeBean.getEmpName();
        // Concatenating with "" turns the numeric id into text, so an id of 7 is stored as "7".
        this.fragment.categoryFilter = employeeBean.getEmpId() + "";
        this.fragment.etClerk.setText(this.fragment.clerkKeyword);
        // This drops any queued what == 2 message, so a delayed clerk search cannot run and reopen
        // the popup after a choice is made.
        this.fragment.uiHandler.removeMessages(2);
        this.fragment.clerkPopup.dismiss();
        this.fragment.hideSoftInput();
    }
}
