package com.quarotro.wholesale.version;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.allenliu.versionchecklib.c.a.b_2;
import com.allenliu.versionchecklib.c.a.e_2;
import com.allenliu.versionchecklib.c.b.d_2;
import com.quarotro.wholesale.R;
import com.valnono.haide.lib_common.base.ActivityContainer;

public class UpdateHelper {

    public static b_2 versionChecker;

    public static e_2 createUpdateInfo(Activity activity, String content, String url) {
        e_2 updateInfo = e_2.a();
        updateInfo.c("有新版本啦！");
        updateInfo.b(content);
        updateInfo.a(url);
        return updateInfo;
    }

    public static com.allenliu.versionchecklib.c.b.b_2 createDownloadListener(Activity activity) {
        return new DownloadDialogProvider(activity);
    }

    public static d_2 createTwoButtonDialogBuilder() {
        return (context, versionBundle) -> {
            Dialog dialog = new BaseDialog(context,
                    R.style.BaseDialog,R.layout.custom_dialog_two_layout);
            TextView textView = dialog.findViewById(R.id.tv_msg);
            textView.setText(versionBundle.b());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDismissListener(new NoOpDismissListener());
            return dialog;
        };
    }

    public static d_2 createThreeButtonDialogBuilder(View.OnClickListener onClickListener, Activity context, int oldVersionCode) {
        return (context2, versionBundle) -> {
            Dialog dialog = new BaseDialog(context2,
                    R.style.BaseDialog,R.layout.custom_dialog_three_layout);
            TextView textView = dialog.findViewById(R.id.tv_msg);
            textView.setText(versionBundle.b());
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        };
    }

    public static void showUpdateDialog(Activity activity, int version, Boolean flagForce, String msg, String apkUrl, View.OnClickListener onClickListener) {
        if (activity == null) return;
        e_2 updateInfo = createUpdateInfo(activity, msg, apkUrl);
        versionChecker = com.allenliu.versionchecklib.c.b_2.b().a(updateInfo);
        versionChecker.a(flagForce.booleanValue());
        if (flagForce){
            versionChecker.a(createTwoButtonDialogBuilder());//会强制更新
        }else {
            versionChecker.a(createThreeButtonDialogBuilder(onClickListener, activity, version));
        }
        versionChecker.a(createDownloadListener(activity));
        String path = Environment.getExternalStorageDirectory() + "/examplecorp/easypayment/"
                + version + "/";
        versionChecker.a(path);
        if (flagForce) versionChecker.a((com.allenliu.versionchecklib.c.b.e_2) () -> exitApp());
        versionChecker.b(activity);
    }

    public static void exitApp() {
        System.exit(0);
        ActivityContainer.finishAllActivity();
    }
}
