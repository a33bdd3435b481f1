/*
 * Reloads achievements from the first page when the user pulls to refresh.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class AchievementRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AchievementFragment fragment;

    AchievementRefreshListener(AchievementFragment achievementFragment) {
        this.fragment = achievementFragment;
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes queryAchievements start over instead of continuing from the
        // page load-more reached.
        this.fragment.currentPage = 1;
        this.fragment.queryAchievements();
    }
}
