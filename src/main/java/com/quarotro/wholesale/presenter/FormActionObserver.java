/*
 * Turns the result of a network call into one onPresenterResult call on the ExpendPresenter's
 * view. A succeeded response sends 219 with 0, and an expired session sends 173 with -99. Any
 * other response, or a transport error, sends 219 with -1 and a "msg" string.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Used by modifyCommissionSetting. Results reach the GoodsView as 219, following
 * the same pattern as SubmitFormObserver apart from the code.
 */
class FormActionObserver extends CommonObserver<CommonRespBean> {
    final ExpendPresenter presenter;
    final Context context;

    /**
     * The first context and the progress flags go to CommonObserver. resourceContext is kept only
     * to load the connection-error text in onError.
     */
    FormActionObserver(ExpendPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean bean) {
        Bundle bundle;
        // Success is tested before expiry, so a response that reports both is treated as success.
        if (bean.isSucceed()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(219, 0, null);
            }
        } else if (bean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            bundle = new Bundle();
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(219, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            // The error string passed in is ignored. The view gets the localized connect_err text
            // instead.
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(219, -1, bundle);
        }

    }
}
