/*
 * Small stand-in for CheckVersionLib v2 (com.allenliu.versionchecklib:library 2.x), written from
 * the app's calls: supplies the app's own "new version" dialog.
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * The dialog's views with the ids versionchecklib_version_dialog_commit and
 * versionchecklib_version_dialog_cancel start the download and close the dialog.
 */
public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
