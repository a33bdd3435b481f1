/*
 * On click, stores the given version's number under the preference key "no_notice" through
 * SharedPreferencesUtil, using the fragment's activity as context. The version info is fixed at
 * construction.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;

import com.quarotro.wholesale.bean.AppVersionInfo;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

class VersionNoticeClickListener implements View.OnClickListener {
  final AboutUsFragment fragment;

  final AppVersionInfo versionInfo;

  VersionNoticeClickListener(final AboutUsFragment fragment,
      final AppVersionInfo versionInfo) {
    this.fragment = fragment;
    this.versionInfo = versionInfo;
  }

  @Override
  public void onClick(View view) {
    SharedPreferencesUtil.putInt(fragment.getActivity(), "no_notice", versionInfo.getVersionNum());
  }
}
