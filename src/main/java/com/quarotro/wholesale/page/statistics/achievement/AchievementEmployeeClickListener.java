/*
 * Handles a tap on a clerk in the fragment's search popup list: the chosen employee's name becomes
 * the search keyword and the clerk field text, then the popup closes.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;

import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class AchievementEmployeeClickListener implements BaseItemAdapter.ItemClickListener {
    final AchievementFragment fragment;

    AchievementEmployeeClickListener(AchievementFragment achievementFragment) {
        this.fragment = achievementFragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        // Position i must be a valid index into clerkList, which therefore has to match the rows
        // the adapter shows.
        EmployeeBean employeeBean = this.fragment.clerkList.get(i);
        this.fragment.searchKeyword = employeeBean.getEmpName();
        this.fragment.etClerk.setText(this.fragment.searchKeyword);
        // Drops any queued message 1, which AchievementMessageHandler would otherwise use to
        // reopen the clerk popup and query clerks again.
        this.fragment.handler.removeMessages(1);
        this.fragment.clerkPopup.dismiss();
        this.fragment.hideSoftInput();
    }
}
