/*
 * Reports the outcome of a RemoteDataSource request with no typed payload to the view held in its
 * viewRef, under result code 120. Success carries status 0 and a null bundle. A server failure
 * carries getErrorInfo and a transport failure carries the connect_err string, both as "msg" with
 * status -1. An expired response is sent as code 173 with status -99, the same pair every observer
 * here uses.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.quarotro.wholesale.contract.ReviewView;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ProductStockResultObserver extends CommonObserver<CommonRespBean> {
    final Context context;
    final RemoteDataSource presenter;

    /**
     * resourceContext is kept apart from the context passed to CommonObserver and is used only to
     * resolve connect_err.
     */
    ProductStockResultObserver(RemoteDataSource remoteDataSource, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = remoteDataSource;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean result) {
        // Receivers of code 120 with status 0 must accept a null bundle, since success carries no
        // data.
        if (result.isSucceed()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(120, 0, null);
            }
        } else if (result.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            Bundle b = new Bundle();
            b.putString("msg", result.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(120, -1, b);
        }
    }

    @Override
    protected void onError(String error) {
        if (this.presenter.viewRef.get() != null) {
            Bundle b = new Bundle();
            b.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.viewRef.get().onPresenterResult(120, -1, b);
        }
    }
}
