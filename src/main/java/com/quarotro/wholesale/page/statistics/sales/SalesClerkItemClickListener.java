/*
 * Handles a tap on a row of the sales-data clerk popup. It stores the employee's name in clerkName
 * and shows it in etClerk, then cancels the pending search and closes the popup and keyboard.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class SalesClerkItemClickListener implements BaseItemAdapter.ItemClickListener {
    final SalesDataStatisticsFragment fragment;

    SalesClerkItemClickListener(SalesDataStatisticsFragment salesDataStatisticsFragment) {
        this.fragment = salesDataStatisticsFragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        this.fragment.clerkName = this.fragment.employees.get(i).getEmpName();
        this.fragment.etClerk.setText(this.fragment.clerkName);
        // This removes any queued what == 1 message, so a delayed clerk search cannot run and
        // reopen the popup after the pick.
        this.fragment.handler.removeMessages(1);
        this.fragment.clerkPopup.dismiss();
        this.fragment.hideSoftInput();
    }
}
