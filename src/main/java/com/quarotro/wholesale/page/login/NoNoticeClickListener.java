/*
 * Saves the version number of the offered update under the "no_notice" preference when the bound
 * button is clicked, overwriting any value stored earlier; the click does nothing else.
 */
package com.quarotro.wholesale.page.login;

import android.view.View;

import com.quarotro.wholesale.bean.AppVersionInfo;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

class NoNoticeClickListener implements View.OnClickListener {
  final UserLoginFragment fragment;

  final AppVersionInfo versionInfo;

  NoNoticeClickListener(UserLoginFragment fragment, AppVersionInfo versionInfo) {
    this.fragment = fragment;
    this.versionInfo = versionInfo;
  }

  @Override
  public void onClick(View view) {
    //记录该版本号不再提示
    SharedPreferencesUtil.putInt(fragment.getActivity(), "no_notice", versionInfo.getVersionNum());
  }
}
