/*
 * Maps the response of a RemoteDataSource call to result code 163 on its view. A succeeded
 * response gives 0 with no bundle, an expired session gives 173 with -99, and any other failure
 * gives -1 with a "msg" string.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ProdActionObserver extends CommonObserver<CommonRespBean> {
    final RemoteDataSource presenter;
    final Context context;

    /**
     * The second argument drives CommonObserver's progress display. resourceContext is stored only
     * to read R.string.connect_err.
     */
    ProdActionObserver(RemoteDataSource presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean bean) {
        Bundle bundle;
        // The view is fetched from viewRef on each call, and nothing is sent when it yields null.
        if (bean.isSucceed()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(163, 0, null);
            }
        } else if (bean.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            bundle = new Bundle();
            // On a non-expired failure, the server's getErrorInfo text is what the view shows.
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(163, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            // Transport failures share code 163 and -1 with server failures, so the view cannot
            // tell them apart except by the message.
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.viewRef.get().onPresenterResult(163, -1, bundle);
        }

    }
}
