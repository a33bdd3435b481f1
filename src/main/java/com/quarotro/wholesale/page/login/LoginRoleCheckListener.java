/*
 * Copies the checked role radio button into the fragment's userType: rb_shoper gives 1 and
 * rb_worker gives 3. Any other id leaves userType unchanged.
 */
package com.quarotro.wholesale.page.login;

import android.widget.RadioGroup;

import com.quarotro.wholesale.R;

class LoginRoleCheckListener implements RadioGroup.OnCheckedChangeListener {
  final UserLoginFragment fragment;

  LoginRoleCheckListener(UserLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.rb_shoper:
        fragment.userType = 1;
        break;
      case R.id.rb_worker:
        fragment.userType = 3;
        break;
    }
  }
}
