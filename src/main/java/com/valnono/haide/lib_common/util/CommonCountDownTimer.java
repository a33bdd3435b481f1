/*
 * Wraps one Android CountDownTimer created in the constructor and forwards its ticks as
 * onTimeRun(1, remaining) and its end as onTimeRun(0, 0). A running flag backs isRuning: start
 * sets it, and cancel and the finish callback clear it. Because the same timer object is reused,
 * calling start again restarts the full duration.
 */
package com.valnono.haide.lib_common.util;

import android.os.CountDownTimer;

/**
 * 倒计时：每个间隔回调一次 onTimeRun(1, 剩余毫秒)，结束时回调 onTimeRun(0, 0)。
 * 可重复 start，重新开始计时；isRuning 表示是否正在计时。
 */
public class CommonCountDownTimer {

    /**
     * 倒计时回调
     */
    public interface OnTimeRunCallBack {
        /**
         * @param whatTime  1 计时中，0 计时结束
         * @param totalTime 剩余时间（毫秒），结束时为 0
         */
        void onTimeRun(int whatTime, long totalTime);
    }

    private final CountDownTimer timer;

    private final OnTimeRunCallBack callBack;

    private boolean running;

    /**
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 回调间隔（毫秒）
     */
    public CommonCountDownTimer(long millisInFuture, long countDownInterval, OnTimeRunCallBack callBack) {
        this.callBack = callBack;
        this.timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A null callBack is accepted; the timer then runs silently and finishing still
                // clears the running flag.
                if (CommonCountDownTimer.this.callBack != null) {
                    CommonCountDownTimer.this.callBack.onTimeRun(1, millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // The flag is cleared before the callback runs, so a callback that checks isRuning
                // sees false, and a callback that calls start again keeps its true.
                running = false;
                if (CommonCountDownTimer.this.callBack != null) {
                    CommonCountDownTimer.this.callBack.onTimeRun(0, 0);
                }
            }
        };
    }

    public void start() {
        running = true;
        timer.start();
    }

    public void cancel() {
        // The underlying cancel does not trigger onFinish, so a cancelled countdown never delivers
        // onTimeRun(0, 0).
        running = false;
        timer.cancel();
    }

    public boolean isRuning() {
        return running;
    }
}
