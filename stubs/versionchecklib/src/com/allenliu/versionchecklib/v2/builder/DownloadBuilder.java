/*
 * Small stand-in for CheckVersionLib v2 (com.allenliu.versionchecklib:library 2.x), written from
 * the app's calls: shows the (app's custom) version dialog; its commit button downloads the APK
 * from the version's URL with OkHttp, showing the (app's custom) progress dialog, then asks
 * Android to install it. Its cancel button closes the dialog and, for a forced update, calls the
 * ForceUpdateListener.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {

    private static final String TAG = "AllenVersionChecker";
    private static final String ID_COMMIT = "versionchecklib_version_dialog_commit";
    private static final String ID_CANCEL = "versionchecklib_version_dialog_cancel";

    private final UIData uiData;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean forceRedownload;
    private String downloadAPKPath;
    private String apkName;
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /** Download again even when the APK is already in the download folder. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.customDownloadingDialogListener = listener;
        return this;
    }

    /** The folder the APK is downloaded to. */
    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    /** Declining the update calls this listener (a forced update). */
    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    /**
     * Shows the version dialog on the context (an Activity).
     */
    public void executeMission(final Context context) {
        if (apkName == null) {
            apkName = context.getPackageName() + ".apk";
        }
        if (downloadAPKPath == null) {
            File dir = context.getExternalFilesDir(null);
            downloadAPKPath = (dir != null ? dir : context.getFilesDir()).getAbsolutePath() + "/versionchecklib/";
        }
        final Dialog versionDialog = createVersionDialog(context);
        versionDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onDeclined();
            }
        });
        versionDialog.show();
        View commit = findView(context, versionDialog, ID_COMMIT);
        View cancel = findView(context, versionDialog, ID_CANCEL);
        if (commit != null) {
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    versionDialog.dismiss();
                    onCommit(context);
                }
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    versionDialog.cancel();
                }
            });
        }
    }

    private Dialog createVersionDialog(final Context context) {
        if (customVersionDialogListener != null) {
            return customVersionDialogListener.getCustomVersionDialog(context, uiData);
        }
        return new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onCommit(context);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create();
    }

    private static View findView(Context context, Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void onDeclined() {
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        }
    }

    private void onCommit(final Context context) {
        final File apk = new File(downloadAPKPath, apkName);
        if (apk.exists() && !forceRedownload) {
            install(context, apk);
            return;
        }
        final Dialog downloadingDialog = customDownloadingDialogListener != null
                ? customDownloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData)
                : new AlertDialog.Builder(context).setMessage("0%").setCancelable(false).create();
        downloadingDialog.setCancelable(false);
        downloadingDialog.show();
        // The download runs on a plain thread and shows no notification. The library runs it in
        // its own service and, by default, shows download progress in a notification.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(context, apk, downloadingDialog);
            }
        }, "versionchecklib-download").start();
    }

    private void download(final Context context, final File apk, final Dialog downloadingDialog) {
        File part = new File(apk.getPath() + ".part");
        try {
            File dir = apk.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(uiData.getDownloadUrl()).build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                long total = body.contentLength();
                long done = 0;
                int lastProgress = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            final int progress = (int) (done * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                postProgress(downloadingDialog, progress);
                            }
                        }
                    }
                }
            }
            if (apk.exists() && !apk.delete()) {
                throw new IOException("cannot replace " + apk);
            }
            if (!part.renameTo(apk)) {
                throw new IOException("cannot rename " + part);
            }
            postProgress(downloadingDialog, 100);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    downloadingDialog.dismiss();
                    install(context, apk);
                }
            });
        } catch (final Exception e) {
            Log.e(TAG, "download failed: " + uiData.getDownloadUrl(), e);
            part.delete();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    downloadingDialog.dismiss();
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void postProgress(final Dialog downloadingDialog, final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (customDownloadingDialogListener != null) {
                    customDownloadingDialogListener.updateUI(downloadingDialog, progress, uiData);
                } else if (downloadingDialog instanceof AlertDialog) {
                    ((AlertDialog) downloadingDialog).setMessage(progress + "%");
                }
            }
        });
    }

    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This passes a file URI of the APK, whereas on Android 7 and later the library gives the
        // installer a FileProvider content URI.
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot start the installer for " + apk, e);
        }
    }
}
