/*
 * Drives the forget-password screen's code button from countdown ticks. While type is 1 the button
 * is disabled and shows the remaining seconds plus a resend label. At type 0 it is enabled again
 * with its original text, and any other type changes nothing.
 */
package com.quarotro.wholesale.page.login;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.valnono.haide.lib_common.util.CommonCountDownTimer;

class ForgetPasswordCountdownCallback implements CommonCountDownTimer.OnTimeRunCallBack {
  final UserForgetPasswordFragment fragment;

  ForgetPasswordCountdownCallback(UserForgetPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTimeRun(int type, long value) {
    switch (type) {
      case 1:
        fragment.tv_validate.setEnabled(false);
        try {
          // Milliseconds are cut to whole seconds, e.g. value 45900 gives "45s" followed by the
          // re_send_msg string.
          fragment.tv_validate.setText(String.format("%ss", String.valueOf(value / 1000L)) + fragment.getString(R.string.re_send_msg));
        } catch (Exception e) {
          CrashHandler.getInstance().recordException(e);
        }
        break;
      case 0:
        fragment.tv_validate.setEnabled(true);
        try {
          fragment.tv_validate.setText(R.string.get_identifying_code);
        } catch (Exception e) {
          CrashHandler.getInstance().recordException(e);
        }
        break;
    }
  }
}
