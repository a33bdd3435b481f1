/*
 * Reports the outcome of an OrderPresenter request that returns a plain CommonRespBean to that
 * presenter's view. Code 128 is used for success (0, no bundle), for a failed response and for a
 * transport error (both -1 with a "msg" string). An expired session sends code 173 with -99.
 * Nothing is sent when the view reference yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class CommonStatusObserver extends CommonObserver<CommonRespBean> {
    final OrderPresenter presenter;

    CommonStatusObserver(OrderPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean commonRespBean) {
        if (commonRespBean.isSucceed()) {
            if (presenter.view.get() != null)
                presenter.view.get().onPresenterResult(128, 0, null);
        } else if (commonRespBean.isExpire()) {
            // session expired
            if (presenter.view.get() != null)
                presenter.view.get().onPresenterResult(173, -99, null);
        } else {
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", commonRespBean.getErrorInfo());
            presenter.view.get().onPresenterResult(128, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.view.get() == null) return;
        Bundle bundle = new Bundle();
        // Unlike the observers that substitute connect_err, this passes on the error text handed
        // in by the base observer as it is.
        bundle.putString("msg", errorMsg);
        presenter.view.get().onPresenterResult(128, -1, bundle);
    }
}
