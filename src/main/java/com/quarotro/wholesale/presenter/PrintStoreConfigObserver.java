/*
 * Routes the response of a request carrying a PrantStoreConfigBean to the SalePresenter's view,
 * reached through viewRef, as result code 270. CommonObserver calls onSuccess with the parsed
 * response, or onError on failure. Success sends the whole response under SalePresenter.TAG with
 * status 0. A server failure sends its error info and a transport failure sends connect_err, both
 * under "msg" with status -1. Expiry becomes code 173 with status -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.PrantStoreConfigBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.quarotro.wholesale.contract.UserView;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class PrintStoreConfigObserver extends CommonObserver<CommonRespBean<PrantStoreConfigBean>> {
    final Context context;
    final SalePresenter presenter;

    /**
     * context goes to CommonObserver, while resourceContext is kept only for the connect_err string.
     */
    PrintStoreConfigObserver(SalePresenter salePresenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = salePresenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<PrantStoreConfigBean> result) {
        Bundle data;
        if (result.isSucceed()) {
            // When the view is gone, the success result is dropped rather than bundled.
            if (this.presenter.viewRef.get() == null) {
                return;
            }
            Bundle b = new Bundle();
            // The wrapper is stored, not getData, so the receiver casts to CommonRespBean and
            // unwraps the PrantStoreConfigBean itself.
            b.putSerializable(SalePresenter.TAG, result);
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(270, 0, b);
            }
        } else if (result.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            // Server-side failure text comes from getErrorInfo and uses the same "msg" key as the
            // connect_err text in onError, so the view reads either one the same way.
            data = new Bundle();
            data.putString("msg", result.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(270, -1, data);
        }
    }

    @Override
    protected void onError(String error) {
        if (this.presenter.viewRef.get() != null) {
            Bundle data = new Bundle();
            data.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.viewRef.get().onPresenterResult(270, -1, data);
        }
    }
}
