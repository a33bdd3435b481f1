/*
 * Returns AchievementFragment to its normal state when its popup window closes, by restoring
 * window opacity and hiding the soft keyboard.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.widget.PopupWindow;

class AchievementDismissListener implements PopupWindow.OnDismissListener {
    final AchievementFragment fragment;

    AchievementDismissListener(AchievementFragment achievementFragment) {
        this.fragment = achievementFragment;
    }

    @Override
    public void onDismiss() {
        // An alpha of 1.0f means the window is drawn fully opaque.
        this.fragment.setWindowAlpha(1.0f);
        this.fragment.hideSoftInput();
    }
}
