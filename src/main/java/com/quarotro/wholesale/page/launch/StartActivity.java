/*
 * Launch screen that applies the stored language once per process, requests coarse location
 * permission and then, after a countdown, opens login. Whatever the permission result,
 * LocationPermissionConsumer calls startCountDown. When the timer reports whatTime 0,
 * CountdownFinishListener calls logScreenMetrics, which cancels the timer and calls
 * LoginActivity.start; that call also finishes this activity. An extra launcher instance that is
 * not its task's root finishes at once.
 */
package com.quarotro.wholesale.page.launch;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.base.BaseActivity;
import com.quarotro.wholesale.dialog.LocaleHelper;
import com.quarotro.wholesale.page.login.LoginActivity;
import com.umeng.analytics.MobclickAgent;
import com.valnono.haide.lib_common.util.AppStatusManager;
import com.valnono.haide.lib_common.util.AppUtils;
import com.valnono.haide.lib_common.util.CommonCountDownTimer;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StartActivity extends BaseActivity {

    private static final String TAG = "StartActivity";

    RxPermissions permissionRequester;

    /**
     * Static, so it outlives this activity; only the first StartActivity created in the process
     * applies the locale.
     */
    private static boolean firstLaunch = true;

    @SuppressLint("CheckResult")
    private void requestLocationPermission() {
        // Results are observed on the main thread, so the consumer's startCountDown and the later
        // switch to login run there.
        permissionRequester.request(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationPermissionConsumer(this));
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    CommonCountDownTimer countDownTimer;

    final void startCountDown() {
        if (this.countDownTimer == null) {
            // Built once with 1500 and 1000 and kept in the field, so onDestroy can cancel it and
            // a second call reuses the same timer object.
            this.countDownTimer = new CommonCountDownTimer(1500, 1000, new CountdownFinishListener(this));
        }
        this.countDownTimer.start();
    }


    public void logScreenMetrics() {
        cancelCountDown();
        LoginActivity.start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStatusManager.getInstance().setAppStatus(1);
        super.onCreate(savedInstanceState);
        //判断当前Activity是否为任务栈的根
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    action != null && action.equals(Intent
                    .ACTION_MAIN)) {
                finish();
                return;
            }
        }

        //获取当前语言
        String langType = SharedPreferencesUtil.getString(context, "language", "ch");
        // Language defaults to "ch" when none was saved, and it is applied to both this context
        // and the application.
        if (StartActivity.firstLaunch) {
            StartActivity.firstLaunch = false;
            LocaleHelper.setLocale(context, langType);
            LocaleHelper.setLocale(BaseApplication.getInstance(), langType);
        }
        this.setContentView(R.layout.layout_start);
        AppUtils.getInstance().setAppStatus(2);
        // Must be created before requestLocationPermission, which uses it.
        this.permissionRequester = new RxPermissions(this);
        this.requestLocationPermission();
    }


    @Override
    protected void onDestroy() {
        // Cancelling here keeps a pending countdown from opening login after this activity is
        // destroyed.
        this.cancelCountDown();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG); //这里统计fragment(activity)名称(可获取fragment类名)
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //这里统计fragment(activity)名称(可获取fragment类名)
        MobclickAgent.onResume(this);
    }
}
