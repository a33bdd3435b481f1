/*
 * Applies a server chosen in the picker. An error only becomes a toast. A selection shows the host
 * name, stores its value under SERVER_URL and rebuilds the HTTP layer.
 */
package com.quarotro.wholesale.page.login;

import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.pickUtil.PickerUtils;
import com.ixdevo.android.retrofit.RxHttpUtils;

class LoginServerSelectListener implements PickerUtils.OnSelectListener {
  final UserLoginFragment fragment;

  LoginServerSelectListener(UserLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(String message) {
    fragment.showCustomToast(message);
  }

  @Override
  public void onSelectedSuc(String hostName, String hostValue, String registUrl, String smqpUrl, String expectingUrl, String oss) {
    //进行切换
    fragment.tv_host.setText(hostName);
    SharedPreferencesUtil.putString(fragment.context, "SERVER_URL", hostValue);
    // The new URL is saved first, then the cached API services are cleared and the HTTP config is
    // initialised again, in that order.
    RxHttpUtils.resetAllApiServices();
    fragment.initHttpConfig();
  }
}
