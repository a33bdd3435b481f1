/*
 * Clears the checked state of tvEndTime when the end-date dialog closes, so the field no longer
 * appears selected.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.content.DialogInterface;

class AchievementEndDismissListener implements DialogInterface.OnDismissListener {
    final AchievementFragment fragment;

    AchievementEndDismissListener(AchievementFragment achievementFragment) {
        this.fragment = achievementFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs for every dismissal, whether a date was saved or not.
        this.fragment.tvEndTime.setChecked(false);
    }
}
