/*
 * Receives the lifecycle callbacks of the Bugly upgrade dialog, as registered by BetaConfigurer.
 * It writes one debug line per stage under BetaConfigurer.TAG. The view and UpgradeInfo are never
 * used, so the dialog stays exactly as the library builds it.
 */
package com.quarotro.wholesale.dialog;

import android.content.Context;
import android.view.View;

import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.valnono.haide.lib_common.util.log.LogUtils;

class UpgradeLifecycleLogger implements UILifecycleListener<UpgradeInfo> {
    UpgradeLifecycleLogger() {
    }

    @Override
    public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
        // Each stage only logs its name; nothing on the upgrade view is read or changed.
        LogUtils.logD(BetaConfigurer.TAG, "onCreate");
    }

    @Override
    public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {
        LogUtils.logD(BetaConfigurer.TAG, "onStart");
    }

    @Override
    public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {
        LogUtils.logD(BetaConfigurer.TAG, "onResume");
    }

    @Override
    public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {
        LogUtils.logD(BetaConfigurer.TAG, "onPause");
    }

    @Override
    public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {
        LogUtils.logD(BetaConfigurer.TAG, "onStop");
    }

    @Override
    public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {
        // The text logged here is the literal string below, so log searches for this stage must
        // use it exactly.
        LogUtils.logD(BetaConfigurer.TAG, "onDestory");
    }
}
