/*
 * Delivers the SaleDataBean from a sales-data request to the SalePresenter's view, reached through
 * viewRef, as result code 213. A success puts only the payload under SalePresenter.TAG with status
 * 0. A server failure puts getErrorInfo under "msg" with status -1, and a transport failure puts
 * the received error string there instead of a resource text. Expiry is sent as code 173 with
 * status -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.SaleDataBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.quarotro.wholesale.contract.UserView;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SaleDataObserver2 extends CommonObserver<CommonRespBean<SaleDataBean>> {
    final SalePresenter presenter;

    SaleDataObserver2(SalePresenter salePresenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = salePresenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<SaleDataBean> result) {
        Bundle b;
        if (result.isSucceed()) {
            // The early return skips building the bundle when no view can take it.
            if (this.presenter.viewRef.get() == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // getData is stored here, so the view reads a SaleDataBean directly, unlike the
            // observers that store the whole response.
            bundle.putSerializable(SalePresenter.TAG, result.getData());
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(213, 0, bundle);
            }
        } else if (result.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            b = new Bundle();
            b.putString("msg", result.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(213, -1, b);
        }
    }

    @Override
    protected void onError(String error) {
        if (this.presenter.viewRef.get() != null) {
            Bundle b = new Bundle();
            // Because the received text is forwarded directly, this observer takes no resource
            // context.
            b.putString("msg", error);
            this.presenter.viewRef.get().onPresenterResult(213, -1, b);
        }
    }
}
