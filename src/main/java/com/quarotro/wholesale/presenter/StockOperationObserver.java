/*
 * Handles the reply of a RemoteDataSource stock operation whose response carries no typed data, so
 * the raw CommonRespBean is used. Success sends code 162 with status 0 and a null Bundle, so the
 * view gets no payload. Failures send 162 with -1 and a message under "msg", or 173 with -99 when
 * isExpire() is true.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class StockOperationObserver extends CommonObserver<CommonRespBean> {

    final RemoteDataSource presenter;
    final Context context;

    StockOperationObserver(RemoteDataSource remoteDataSource, Context context, String message, boolean showProgress, boolean closeProgress, Context resContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = remoteDataSource;
        this.context = resContext;
    }

    @Override
    protected void onSuccess(CommonRespBean bean) {
        Bundle bundle;

        if (bean.isSucceed()) {
            if (this.presenter.viewRef.get() != null) {
                // Any data in the response is ignored; only the success flag reaches the view.
                this.presenter.viewRef.get().onPresenterResult(162, 0, null);
            }
        } else {
            if (bean.isExpire()) {
                if (this.presenter.viewRef.get() != null) {
                    this.presenter.viewRef.get().onPresenterResult(173, -99, null);
                }
                return;
            }

            if (this.presenter.viewRef.get() != null) {
                bundle = new Bundle();
                bundle.putString("msg", bean.getErrorInfo());
                this.presenter.viewRef.get().onPresenterResult(162, -1, bundle);
            }
        }
    }

    @Override
    protected void onError(String error) {
        if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            // Transport errors carry the connect_err string, not the error passed in.
            bundle.putString("msg", context.getString(R.string.connect_err));
            this.presenter.viewRef.get().onPresenterResult(162, -1, bundle);
        }
    }
}
