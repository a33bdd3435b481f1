/*
 * Sets up and starts an update download through AllenVersionChecker. showUpdateDialog builds the
 * update text and URL, creates a download-only builder kept in versionChecker, and installs a
 * two-button dialog for forced updates or a three-button dialog with a no-notice button otherwise.
 * It then attaches the downloading dialog provider and the APK path, and for forced updates it
 * adds an exit listener before executeMission hands control to the library.
 */
package com.quarotro.wholesale.version;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.quarotro.wholesale.R;
import com.valnono.haide.lib_common.base.ActivityContainer;

public class UpdateHelper {

    /**
     * Holds the builder from the latest showUpdateDialog call; each call replaces it.
     */
    public static DownloadBuilder versionChecker;

    public static UIData createUpdateInfo(Activity activity, String content, String url) {
        UIData updateInfo = UIData.create();
        updateInfo.setTitle("有新版本啦！");
        updateInfo.setContent(content);
        updateInfo.setDownloadUrl(url);
        return updateInfo;
    }

    public static CustomDownloadingDialogListener createDownloadListener(Activity activity) {
        return new DownloadDialogProvider(activity);
    }

    /**
     * Builds the forced-update dialog: the message comes from the bundle, and outside touch does
     * not cancel it.
     */
    public static CustomVersionDialogListener createTwoButtonDialogBuilder() {
        return (context, versionBundle) -> {
            Dialog dialog = new BaseDialog(context,
                    R.style.BaseDialog,R.layout.custom_dialog_two_layout);
            TextView textView = dialog.findViewById(R.id.tv_msg);
            textView.setText(versionBundle.getContent());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDismissListener(new NoOpDismissListener());
            return dialog;
        };
    }

    /**
     * Builds the optional-update dialog, which cancels on outside touch. Its no-notice button runs
     * the caller's listener first and then dismisses the dialog.
     */
    public static CustomVersionDialogListener createThreeButtonDialogBuilder(View.OnClickListener onClickListener, Activity context, int oldVersionCode) {
        return (context2, versionBundle) -> {
            Dialog dialog = new BaseDialog(context2,
                    R.style.BaseDialog,R.layout.custom_dialog_three_layout);
            TextView textView = dialog.findViewById(R.id.tv_msg);
            textView.setText(versionBundle.getContent());
            dialog.setCanceledOnTouchOutside(true);
            dialog.findViewById(R.id.btn_no_notice).setOnClickListener(v -> {
                onClickListener.onClick(v);
                dialog.dismiss();
            });
            return dialog;
        };
    }

    /**
     * A null activity returns without doing anything. flagForce is unboxed, so it must be
     * non-null; when true it also forces a fresh download. The APK folder ends in the version
     * number, for example ".../12/" for version 12.
     */
    public static void showUpdateDialog(Activity activity, int version, Boolean flagForce, String apkUrl, String msg, View.OnClickListener onClickListener) {
        if (activity == null) return;
        UIData updateInfo = createUpdateInfo(activity, msg, apkUrl);
        versionChecker = AllenVersionChecker.getInstance().downloadOnly(updateInfo);
        versionChecker.setForceRedownload(flagForce.booleanValue());
        if (flagForce){
            versionChecker.setCustomVersionDialogListener(createTwoButtonDialogBuilder());//会强制更新
        }else {
            versionChecker.setCustomVersionDialogListener(createThreeButtonDialogBuilder(onClickListener, activity, version));
        }
        versionChecker.setCustomDownloadingDialogListener(createDownloadListener(activity));
        String path = Environment.getExternalStorageDirectory() + "/examplecorp/easypayment/"
                + version + "/";
        versionChecker.setDownloadAPKPath(path);
        if (flagForce) versionChecker.setForceUpdateListener((ForceUpdateListener) () -> exitApp());
        versionChecker.executeMission(activity);
    }

    /**
     * Ends the process through System.exit; installed as the force-update listener.
     */
    public static void exitApp() {
        System.exit(0);
        ActivityContainer.finishAllActivity();
    }
}
