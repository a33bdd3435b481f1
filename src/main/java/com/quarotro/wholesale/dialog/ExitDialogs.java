/*
 * Shows an exit confirmation notice on the given activity. On confirm, ExitConfirmClickListener
 * calls exitApp, which finishes all activities held by ActivityContainer.
 */
package com.quarotro.wholesale.dialog;

import androidx.fragment.app.FragmentActivity;

import com.valnono.haide.lib_common.base.ActivityContainer;

public class ExitDialogs {
    public static void exitApp() {
        ActivityContainer.finishAllActivity();
    }

    public static void showExitConfirm(FragmentActivity host) {
        DialogHelper.showNoticeDialog(host, "您确定要退出吗？", new ExitConfirmClickListener());
    }
}
