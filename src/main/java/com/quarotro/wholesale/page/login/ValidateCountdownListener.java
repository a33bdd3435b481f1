/*
 * Drives the verification-code button during its countdown. On whatTime 1 it disables the button
 * and shows the remaining seconds; on whatTime 0 it re-enables it with the get-code label. Text
 * updates are wrapped so a failure is recorded by CrashHandler rather than thrown.
 */
package com.quarotro.wholesale.page.login;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.valnono.haide.lib_common.util.CommonCountDownTimer;

class ValidateCountdownListener implements CommonCountDownTimer.OnTimeRunCallBack {
    final UserRegisterFragment fragment;
    ValidateCountdownListener(UserRegisterFragment fragment) { this.fragment = fragment; }
    @Override public void onTimeRun(int whatTime, long totalTime) {
        if (whatTime == 1) {
            fragment.tv_validate.setEnabled(false);
            // Integer division turns milliseconds into whole seconds, for example 59400 becomes
            // "59s" followed by the re-send string.
            try { fragment.tv_validate.setText(String.format("%ss", String.valueOf(totalTime / 1000)) + fragment.getString(R.string.re_send_msg)); }
            catch (Exception e) { CrashHandler.getInstance().recordException(e); }
        } else if (whatTime == 0) {
            fragment.tv_validate.setEnabled(true);
            try { fragment.tv_validate.setText(R.string.get_identifying_code); }
            catch (Exception e) { CrashHandler.getInstance().recordException(e); }
        }
    }
}
