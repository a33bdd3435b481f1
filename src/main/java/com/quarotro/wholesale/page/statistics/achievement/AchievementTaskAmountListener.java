/*
 * Reloads AchievementFragment after TaskAmountDialog reports that the task amount has been set.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import com.quarotro.wholesale.page.statistics.dialog.TaskAmountDialog;

class AchievementTaskAmountListener implements TaskAmountDialog.TaskAmountListener {
    final AchievementFragment fragment;

    AchievementTaskAmountListener(AchievementFragment achievementFragment) {
        this.fragment = achievementFragment;
    }

    @Override
    public void onTaskAmountFinished() {
        // reload refreshes the fragment so it can show data affected by the new amount.
        this.fragment.reload();
    }
}
