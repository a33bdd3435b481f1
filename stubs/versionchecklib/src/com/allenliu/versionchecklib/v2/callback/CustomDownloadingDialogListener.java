/*
 * Small stand-in for CheckVersionLib v2 (com.allenliu.versionchecklib:library 2.x), written from
 * the app's calls: supplies the app's own download progress dialog and updates it.
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomDownloadingDialogListener {
    Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle);

    void updateUI(Dialog dialog, int progress, UIData versionBundle);
}
