/*
 * Reports a bodiless response to the presenter's view as action 189. For success and expiry,
 * onSuccess stores the target view, the action and the status in locals and makes a single call at
 * the end. The failure case needs a "msg" bundle, so it calls the view itself and returns early.
 * When the weak reference is empty, each branch returns without any call. onError reports 189/-1
 * with the connection-error text from errorContext.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.base.BaseView;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class CommissionStatusObserver extends CommonObserver<CommonRespBean> {

    final ExpendPresenter presenter;

    final Context errorContext;

    CommissionStatusObserver(ExpendPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context errorContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.errorContext = errorContext;
    }

    @Override
    protected void onSuccess(CommonRespBean commonRespBean) {
        // The three locals are assigned only by the success and expiry branches. Every other path
        // returns before the shared call at the bottom, so they are always set when that call
        // runs.
        int status;
        BaseView baseView;
        int action;
        if (commonRespBean.isSucceed()) {
            if (this.presenter.view.get() != null) {
                baseView = this.presenter.view.get();
                action = 189;
                status = 0;
            } else {
                return;
            }
        } else if (commonRespBean.isExpire()) {
            // 173 / -99 tells the view that the login has expired
            if (this.presenter.view.get() != null) {
                baseView = this.presenter.view.get();
                action = 173;
                status = -99;
            } else {
                return;
            }
        } else if (this.presenter.view.get() != null) {
            // Failure path: the message comes from getErrorInfo on the response. This branch calls
            // the view directly because the shared call below always passes a null bundle.
            Bundle bundle = new Bundle();
            bundle.putString("msg", commonRespBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(189, -1, bundle);
            return;
        } else {
            return;
        }
        // Reached only with a non-null baseView. For example, a succeeded response ends here as
        // onPresenterResult(189, 0, null), and an expired one as onPresenterResult(173, -99,
        // null).
        baseView.onPresenterResult(action, status, null);
    }

    @Override
    protected void onError(String error) {
        // Transport errors ignore the error argument and always show the same localized
        // connect_err message.
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.errorContext.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(189, -1, bundle);
        }
    }
}
