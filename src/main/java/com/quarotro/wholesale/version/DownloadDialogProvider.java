package com.quarotro.wholesale.version;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allenliu.versionchecklib.c.a.e_2;
import com.allenliu.versionchecklib.c.b.b_2;
import com.quarotro.wholesale.R;

class DownloadDialogProvider implements b_2 {
    final Activity activity;

    DownloadDialogProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Dialog a(Context context, int total, e_2 updateBuilder) {
        return new BaseDialog(context,
                R.style.BaseDialog,R.layout.custom_download_layout);
    }

    @Override
    public void a(Dialog dialog, int progress, e_2 versionBuilder) {
        TextView tvProgress = (TextView) dialog.findViewById(R.id.tv_progress);
        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.pb);
        progressBar.setProgress(progress);
        tvProgress.setText(activity.getString(R.string.versionchecklib_progress, progress));
    }
}
