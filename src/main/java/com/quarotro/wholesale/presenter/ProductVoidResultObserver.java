/*
 * Reports a payload-less WholesalePresenter request to the view. Success passes a null bundle, so
 * the receiver gets no extras for code 232 with result 0. A failed response carries getMsg() under
 * "msg", and an expired one is sent as code 173 with -99 and no bundle. Every branch reads
 * presenter.view first and returns without a callback when it yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Handles a payload-less WholesalePresenter request. Result 232 goes to the view, with 0 for success
 * and -1 for failure.
 */
class ProductVoidResultObserver extends CommonObserver<CommonRespBean> {
    final WholesalePresenter presenter;

    ProductVoidResultObserver(WholesalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean commonRespBean) {
        if (commonRespBean.isSucceed()){
            if (presenter.view.get() == null) return;
            presenter.view.get().onPresenterResult(232,0,null);
        }else {
            if(commonRespBean.isExpire()) {
                if (presenter.view.get() == null) return;
                // login expired
                presenter.view.get().onPresenterResult(173, -99, null);
                return;
            }
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            // The text is getMsg(), as in ProductVoidObserver, not getErrorInfo().
            bundle.putString("msg",commonRespBean.getMsg());
            presenter.view.get().onPresenterResult(232, -1,bundle);
        }
    }

    @Override
    protected void onError(String errString) {
        if (presenter.view.get() == null) return;
    }
}
