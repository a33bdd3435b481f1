/*
 * Delivers an ExpendDetialBean fetched for the ExpendPresenter to its view as code 193, stored
 * under ExpendPresenter.TAG on success. A server-side failure sends the response's getErrorInfo
 * text, and a failed request sends the connect_err resource. An expired response is redirected to
 * code 173 with status -99 and no bundle.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ExpendDetialBean;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ExpendDetailObserver extends CommonObserver<CommonRespBean<ExpendDetialBean>> {
    final ExpendPresenter presenter;
    /**
     * Context used only for resource lookup in onError, separate from the one CommonObserver
     * receives.
     */
    final Context context;

    ExpendDetailObserver(ExpendPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<ExpendDetialBean> returnBean) {
        // Each branch checks the view again before calling it, so a view that has gone turns every
        // outcome into a no-op.
        if (returnBean.isSucceed()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ExpendPresenter.TAG, returnBean.getData());
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(193, 0, bundle);
            }
        } else if (returnBean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", returnBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(193, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(193, -1, bundle);
        }
    }
}
