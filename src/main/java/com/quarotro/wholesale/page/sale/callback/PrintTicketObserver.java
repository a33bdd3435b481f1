/*
 * Reports the outcome of a request with no payload under code 137. Success gives status 0 with a
 * null bundle. Failure or a network error gives -1 with a "msg" string, and expiry gives 173 with
 * -99.
 */
package com.quarotro.wholesale.page.sale.callback;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class PrintTicketObserver extends CommonObserver<CommonRespBean> {
    final Context context;
    final SalePresenterImpl presenter;

    PrintTicketObserver(SalePresenterImpl salePresenterImpl, Context observerContext, String message, boolean showProgress, boolean cancelable, Context context) {
        super(observerContext, message, showProgress, cancelable);
        this.presenter = salePresenterImpl;
        this.context = context;
    }

    @Override
    protected void onSuccess(CommonRespBean commonRespBean) {
        if (commonRespBean.isSucceed()) {
            if (this.presenter.view.get() != null) {
                // No bundle is passed on success, so the view must not read extras for 137 with
                // status 0.
                this.presenter.view.get().onPresenterResult(137, 0, null);
            }
        } else if (commonRespBean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", commonRespBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(137, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {
        // To the view, network failures look the same as server failures: both arrive as 137, -1
        // with "msg", and only the text differs (connect_err versus getErrorInfo()).
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(137, -1, bundle);
        }
    }
}
