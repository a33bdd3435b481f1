/*
 * Forwards the result of a recharge request to ShopPresenter's viewRef under code 205. On success
 * only the RechargeOrderBean payload is passed on, under ShopPresenter.TAG. An expired session
 * reports 173 with -99. Server errors and network failures both report 205 with -1 and a "msg"
 * string.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.RechargeOrderBean;
import com.quarotro.wholesale.contract.ShopView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class RechargeOrderObserver extends CommonObserver<CommonRespBean<RechargeOrderBean>> {
    final ShopPresenter presenter;
    /**
     * Holds resourceContext, which ShopPresenter fills with the same context it passes as the
     * first argument.
     */
    final Context context;

    RechargeOrderObserver(ShopPresenter p, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = p;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<RechargeOrderBean> t) {
        Bundle resultBundle;
        if (t.isSucceed()) {
            resultBundle = new Bundle();
            // The payload is stored, not the wrapper, unlike the product-list observers; the view
            // reads a RechargeOrderBean straight from the bundle.
            resultBundle.putSerializable(ShopPresenter.TAG, t.getData());
            // The bundle is built before this check, so when the view has been collected it is
            // simply discarded and nothing is reported.
            if (this.presenter.viewRef.get() == null) {
                return;
            }
            this.presenter.viewRef.get().onPresenterResult(205, 0, resultBundle);
        } else if (t.isExpire()) {
            // login session expired
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            resultBundle = new Bundle();
            resultBundle.putString("msg", t.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(205, -1, resultBundle);
        }
    }

    @Override
    protected void onError(String e) {
        if (this.presenter.viewRef.get() != null) {
            Bundle resultBundle = new Bundle();
            // resourceContext supplies the fixed connect_err text; the error string e is not passed on.
            resultBundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.viewRef.get().onPresenterResult(205, -1, resultBundle);
        }
    }
}
