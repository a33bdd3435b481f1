/*
 * Reports a RemoteDataSource request for StockNoPdEntity data to the view in its viewRef as code
 * 169. Success stores getData() under RemoteDataSource.BUNDLE_KEY with status 0. A failed response
 * sends 173 with -99 when isExpire() is true, and otherwise 169 with -1 and getErrorInfo() under
 * "msg". A transport error sends 169 with -1 and the connect_err resource string instead of the
 * error it received.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StockNoPdEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class StockNoProductObserver extends CommonObserver<CommonRespBean<StockNoPdEntity>> {

    final RemoteDataSource presenter;
    /**
     * Resource Context, kept apart from the one given to the superclass and used only for the
     * connect_err lookup in onError.
     */
    final Context context;

    StockNoProductObserver(RemoteDataSource remoteDataSource, Context context, String message, boolean showProgress, boolean closeProgress, Context resContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = remoteDataSource;
        this.context = resContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<StockNoPdEntity> bean) {
        Bundle bundle;

        if (bean.isSucceed()) {
            bundle = new Bundle();
            bundle.putSerializable(RemoteDataSource.BUNDLE_KEY, bean.getData());
            if (this.presenter.viewRef.get() == null) {
                return;
            }

            this.presenter.viewRef.get().onPresenterResult(169, 0, bundle);
        } else {
            // This branch returns after the expiry result, so no 169 failure is sent as well.
            if (bean.isExpire()) {
                if (this.presenter.viewRef.get() != null) {
                    this.presenter.viewRef.get().onPresenterResult(173, -99, null);
                }
                return;
            }

            if (this.presenter.viewRef.get() == null) {
                return;
            }

            bundle = new Bundle();
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(169, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {
        if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            this.presenter.viewRef.get().onPresenterResult(169, -1, bundle);
        }
    }
}
