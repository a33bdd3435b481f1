/*
 * Reacts only to the timer callback whose whatTime is 0. It hands control to the activity's
 * logScreenMetrics, which cancels the timer and opens login. Other callbacks are ignored.
 */
package com.quarotro.wholesale.page.launch;

import com.valnono.haide.lib_common.util.CommonCountDownTimer;

class CountdownFinishListener implements CommonCountDownTimer.OnTimeRunCallBack {
    final StartActivity activity;
    CountdownFinishListener(StartActivity activity) { this.activity = activity; }
    @Override public void onTimeRun(int whatTime, long totalTime) { if (whatTime == 0) activity.logScreenMetrics(); }
}
