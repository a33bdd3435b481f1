/*
 * Fills the login form from a tapped entry in the saved-account popup, then closes the popup and
 * re-evaluates whether the login button is enabled.
 */
package com.quarotro.wholesale.page.login;

import android.view.View;

import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.valnono.haide.lib_common.bean.UserAccout;

import java.util.List;

class AccountItemClickListener implements BaseItemAdapter.ItemClickListener {
  final UserLoginFragment fragment;

  final List accounts;

  AccountItemClickListener(UserLoginFragment fragment, List ladapter) {
    this.fragment = fragment;
    accounts = ladapter;
  }

  @Override
  public void onItemClick(View v, int position) {
    // The list is raw, so each element is cast to UserAccout, and position must be a valid index
    // into it.
    UserAccout accout = (UserAccout) accounts.get(position);
    fragment.et_loginName.setText(accout.getUserName());
    fragment.et_password.setText("");
    fragment.accountPopup.dismiss();
    fragment.updateLoginButtonState();
  }
}
