/*
 * Sets Bugly Beta upgrade options: initialize automatically, skip automatic upgrade checks, allow
 * the upgrade dialog only on LoginActivity, use a custom layout, and log the dialog's lifecycle
 * stages.
 */
package com.quarotro.wholesale.dialog;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.page.login.LoginActivity;
import com.tencent.bugly.beta.Beta;

public class BetaConfigurer {
    static final String TAG = "g";

    public static void init() {
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = false;
        Beta.canShowUpgradeActs.add(LoginActivity.class);
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;
        Beta.upgradeDialogLifecycleListener = new UpgradeLifecycleLogger();
    }
}
