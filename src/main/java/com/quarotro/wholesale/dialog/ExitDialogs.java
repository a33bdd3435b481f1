package com.quarotro.wholesale.dialog;

import androidx.fragment.app.k;

import com.valnono.haide.lib_common.base.ActivityContainer;

public class ExitDialogs {
    public static void exitApp() {
        ActivityContainer.finishAllActivity();
    }

    /**
     * Asks for confirmation; only the confirm button finishes all activities.
     */
    public static void showExitConfirm(k host) {
        DialogHelper.showNoticeDialog(host, "您确定要退出吗？", new ExitConfirmClickListener());
    }
}
