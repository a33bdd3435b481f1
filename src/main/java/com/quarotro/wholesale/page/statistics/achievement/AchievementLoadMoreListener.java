/*
 * Loads the next page of achievements when the list asks for more.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class AchievementLoadMoreListener implements LoadMoreListener {
    final AchievementFragment fragment;

    AchievementLoadMoreListener(AchievementFragment achievementFragment) {
        this.fragment = achievementFragment;
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the query so queryAchievements fetches the following page,
        // for example page 2 after page 1.
        this.fragment.currentPage++;
        this.fragment.queryAchievements();
    }
}
