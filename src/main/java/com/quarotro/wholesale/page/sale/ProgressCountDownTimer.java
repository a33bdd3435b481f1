/*
 * Wraps Android's CountDownTimer to report start, cancel, finish and throttled progress to a
 * listener, and to drive a donut progress dialog when one is set. startTimer starts the countdown
 * and resets the tick counter. onTick counts ticks, notifies the listener on every tenth one and
 * updates the dialog on each. cancelTimer stops the countdown and reports onCancel, while onFinish
 * reports completion and dismisses the dialog; listener exceptions in those three paths are caught
 * and printed.
 */
package com.quarotro.wholesale.page.sale;

import android.content.Context;
import android.os.CountDownTimer;

import com.valnono.haide.lib_common.util.log.LogUtils;
import com.valnono.haide.lib_common.widget.dialog.DonutProgressDialog;

public class ProgressCountDownTimer extends CountDownTimer{
    DonutProgressDialog progressDialog;

    private ProgressTimerListener listener;
    private int tickCount = 0;

    private Context context;

    /**
     * @param millisInFuture    总共需要倒计时的时间 毫秒
     * @param countDownInterval 每次倒计时间隔的时间 毫秒
     */
    public ProgressCountDownTimer(Context context, long millisInFuture, long countDownInterval, ProgressTimerListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
        this.context = context;
        tickCount = 0;
    }

    public interface ProgressTimerListener {
        void onStart();
        void onFinished();
        void onCancel();
        void onProgress(long millisUntilFinished);
    }

    public void cancelTimer(){
        try{
            cancel();
            if(listener != null) {
                listener.onCancel();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void startTimer(String status) {
        this.start();
        try {
            tickCount = 0;
            if(listener != null) {
                listener.onStart();
            }

        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFinish() {
        try {
            if(listener != null) {
                listener.onFinished();
            }
            if(progressDialog != null) {
                progressDialog.dismiss();
            }

        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        tickCount++;
        // With a 100 ms interval the tenth tick lands about one second in, so onProgress fires
        // roughly once a second.
        if(tickCount % 10 == 0) {
            LogUtils.logD("ProgressDownCountTimer", "onTick mCount = " + tickCount);
            if(listener != null) {
                listener.onProgress(millisUntilFinished);
            }
        }
        if(progressDialog != null) {
            // The cast applies before the division, so whole seconds are passed with fractions
            // dropped: 4500 ms left gives 4.
            progressDialog.setProgress(tickCount, (int)millisUntilFinished/1000);
        }

    }

}
