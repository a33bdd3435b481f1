/*
 * Handles a tap on an employee in the recharge statistics clerk popup. The employee's name becomes
 * the clerk filter and is shown in the clerk field, the popup closes and the query reruns.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class RechargeClerkItemClickListener implements BaseItemAdapter.ItemClickListener {
    final RechargeStatisticsFragment fragment;

    RechargeClerkItemClickListener(RechargeStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the fragment's employees list directly, so it must match the adapter's
        // order.
        EmployeeBean employeeBean = this.fragment.employees.get(position);
        this.fragment.clerkId = employeeBean.getEmpName();
        this.fragment.etClerk.setText(this.fragment.clerkId);
        // Removing message 1 after setText cancels any debounced search queued up to this point.
        this.fragment.handler.removeMessages(1);
        this.fragment.clerkPopup.dismiss();
        this.fragment.resetAndQuery();
    }
}
