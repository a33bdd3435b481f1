/*
 * Base observer for network calls that ties a shared progress dialog to the request. A constructor
 * given a non-empty message opens the dialog. Then doOnNext or doOnError closes it before passing
 * the result to the subclass's onSuccess or onError. Subclasses implement only those two
 * callbacks, since doOnCompleted and doOnSubscribe do nothing here.
 */
package com.quarotro.wholesale.http;

import android.content.Context;
import android.text.TextUtils;

import com.valnono.haide.lib_common.util.log.LogUtils;
import com.valnono.haide.lib_common.widget.dialog.DialogUtil;
import com.ixdevo.android.retrofit.base.BaseObserver;

import io.reactivex.disposables.Disposable;

public abstract class CommonObserver<T> extends BaseObserver<T> {
    private Context context;
    private String mesg;
    /**
     * Defaults to true, so the shorter constructors close the dialog on a result; only the
     * four-argument constructor can turn it off, which leaves the dialog for the caller to close.
     */
    private boolean closeProgress = true;
    private boolean showProgress = true;
    private static final String TAG = "CommonObserver";

    public CommonObserver() {
    }

    public CommonObserver(Context context, String mesg) {
        this.context = context;
        this.mesg = mesg;
        if (!TextUtils.isEmpty(mesg)) {
            DialogUtil.showCommonProgressBar(context, mesg);
        }
    }

    public CommonObserver(Context context, String mesg, boolean showProgress, boolean closeProgress) {
        this.context = context;
        this.closeProgress = closeProgress;
        this.showProgress = showProgress;
        this.mesg = mesg;
        // With showProgress false no dialog opens, yet a non-empty mesg still makes the result
        // handlers close one while closeProgress is true.
        if (!TextUtils.isEmpty(mesg) && showProgress) {
            DialogUtil.showCommonProgressBar(context, mesg);
        }
    }

    protected abstract void onError(String errorMsg);

    protected abstract void onSuccess(T t);

    @Override
    public void doOnCompleted() {

    }

    @Override
    public void doOnError(String errorMsg) {
        // Closing depends on the message, as opening does in the constructors, so an observer
        // built with no message never closes a dialog that another caller opened.
        if (closeProgress && !TextUtils.isEmpty(mesg)) {
            DialogUtil.closeCommonProgressBar();
        }
        if (!isHideToast()) {
            if (!TextUtils.isEmpty(errorMsg)) {
            }
        }
        // Observers built with the no-argument constructor skip this log, since only the other
        // constructors set context.
        if (context != null) {
            LogUtils.logD(TAG, "errorMsg=" + errorMsg);
        }
        onError(errorMsg);
    }

    @Override
    public void doOnNext(T t) {
        if (closeProgress && !TextUtils.isEmpty(mesg)) {
            DialogUtil.closeCommonProgressBar();
        }
        onSuccess(t);
    }

    @Override
    public void doOnSubscribe(Disposable d) {

    }
}
