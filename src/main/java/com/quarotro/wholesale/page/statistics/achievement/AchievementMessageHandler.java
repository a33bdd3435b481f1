/*
 * Handles message 1 for AchievementFragment's clerk search: a non-empty searchKeyword shows the
 * clerk popup and queries matching clerks, while an empty one closes the popup and hides the
 * keyboard.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.os.Handler;
import android.os.Message;

class AchievementMessageHandler implements Handler.Callback {
    final AchievementFragment fragment;

    AchievementMessageHandler(AchievementFragment achievementFragment) {
        this.fragment = achievementFragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            // searchKeyword must not be null here, or length() throws.
            if (this.fragment.searchKeyword.length() > 0) {
                this.fragment.showClerkPopup();
                this.fragment.queryClerks();
            } else {
                // clerkPopup may not have been created yet, hence the null check.
                if (this.fragment.clerkPopup != null) {
                    this.fragment.clerkPopup.dismiss();
                }
                this.fragment.hideSoftInput();
            }
        }
        // Returning false lets the Handler's own handleMessage run as well, per Handler.Callback.
        return false;
    }
}
