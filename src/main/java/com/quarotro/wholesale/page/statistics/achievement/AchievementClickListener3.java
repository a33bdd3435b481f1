/*
 * Forwards a debounced click from a view bound by AchievementFragment_ViewBinding to
 * AchievementFragment.onClicks, the single click handler shared by the fragment's bound views.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AchievementClickListener3 extends DebouncingOnClickListener {
    final AchievementFragment_ViewBinding binding;
    final AchievementFragment target;

    AchievementClickListener3(AchievementFragment_ViewBinding achievementFragment_ViewBinding, AchievementFragment achievementFragment) {
        this.binding = achievementFragment_ViewBinding;
        this.target = achievementFragment;
    }

    /**
     * Only clicks that DebouncingOnClickListener accepts reach doClick, so a double tap triggers
     * onClicks once.
     */
    @Override
    public void doClick(View view) {
        this.target.onClicks(view);
    }
}
