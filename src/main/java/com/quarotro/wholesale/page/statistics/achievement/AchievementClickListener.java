/*
 * Routes a debounced click from a view bound by AchievementFragment_ViewBinding to
 * AchievementFragment.onClicks, so that fragment's one handler decides what the clicked view does.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AchievementClickListener extends DebouncingOnClickListener {
    final AchievementFragment_ViewBinding binding;
    final AchievementFragment target;

    AchievementClickListener(AchievementFragment_ViewBinding achievementFragment_ViewBinding, AchievementFragment achievementFragment) {
        this.binding = achievementFragment_ViewBinding;
        this.target = achievementFragment;
    }

    /**
     * DebouncingOnClickListener drops rapid repeat clicks and calls doClick only for the accepted
     * one.
     */
    @Override
    public void doClick(View view) {
        this.target.onClicks(view);
    }
}
