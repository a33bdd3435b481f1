/*
 * Clears the checked state of tvStartTime when the start-date dialog closes, so the field stops
 * looking selected.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.content.DialogInterface;

class AchievementStartDismissListener implements DialogInterface.OnDismissListener {
    final AchievementFragment fragment;

    AchievementStartDismissListener(AchievementFragment achievementFragment) {
        this.fragment = achievementFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs on every dismissal, whether or not a date was saved.
        this.fragment.tvStartTime.setChecked(false);
    }
}
