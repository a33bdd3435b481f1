/*
 * Gives the version-check library a downloading dialog and refreshes it as progress arrives.
 * getCustomDownloadingDialog builds the dialog from the download layout, and updateUI finds the
 * progress bar and label in that dialog by id and writes the current progress into both. The
 * activity is used only to format the progress string resource.
 */
package com.quarotro.wholesale.version;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.quarotro.wholesale.R;

class DownloadDialogProvider implements CustomDownloadingDialogListener {
    final Activity activity;

    DownloadDialogProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Dialog getCustomDownloadingDialog(Context context, int total, UIData updateBuilder) {
        return new BaseDialog(context,
                R.style.BaseDialog,R.layout.custom_download_layout);
    }

    @Override
    public void updateUI(Dialog dialog, int progress, UIData versionBuilder) {
        // Assumes the dialog came from getCustomDownloadingDialog, so both ids exist in its
        // layout.
        TextView tvProgress = (TextView) dialog.findViewById(R.id.tv_progress);
        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.pb);
        progressBar.setProgress(progress);
        tvProgress.setText(activity.getString(R.string.versionchecklib_progress, progress));
    }
}
