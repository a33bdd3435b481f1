/*
 * Sets the shared view model's notice to the change-password page's simple class name, which the
 * container observes in order to push that page.
 */
package com.quarotro.wholesale.page.settings.global.user;

import android.view.View;

class UserInfoClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;

    UserInfoClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.userViewModel.setNotice(ChangePasswordFragment.class.getSimpleName());

    }
}
