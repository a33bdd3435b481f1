/*
 * Sends the outcome of a RemoteDataSource status call to its view as code 164. Success gives 0 and
 * no bundle, and an expired session gives 173 with -99. Other failures and transport errors give
 * -1 with a "msg" string.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ProdStatusObserver extends CommonObserver<CommonRespBean> {
    final RemoteDataSource presenter;
    final Context context;

    /**
     * Progress display is configured through super. resourceContext is kept only for the string
     * lookup in onError.
     */
    ProdStatusObserver(RemoteDataSource presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean bean) {
        Bundle bundle;
        // Success wins over expiry because it is tested first.
        if (bean.isSucceed()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(164, 0, null);
            }
        } else if (bean.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            bundle = new Bundle();
            // The message is the bean's getErrorInfo text.
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(164, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            // The view gets the localized connect_err string regardless of the error text passed
            // in.
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.viewRef.get().onPresenterResult(164, -1, bundle);
        }

    }
}
