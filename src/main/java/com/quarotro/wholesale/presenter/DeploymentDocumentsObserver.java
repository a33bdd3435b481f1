/*
 * Turns the response to a deployment documents request into onPresenterResult calls on the
 * ProductPresenter's view, all under code 251 except the expired-session case. Server success,
 * server failure and transport error each reach the view. Both failure paths carry a "msg" string
 * in the bundle, read either from the response or from the connect_err resource.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.DeploymentDocumentsBean;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class DeploymentDocumentsObserver extends CommonObserver<CommonRespBean<DeploymentDocumentsBean>> {
    final ProductPresenter presenter;
    final Context context;

    /**
     * The first context goes to CommonObserver. resourceContext is stored and used only for the
     * connect_err string.
     */
    DeploymentDocumentsObserver(ProductPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<DeploymentDocumentsBean> respBean) {
        // Only the data payload is stored, so the view receives a DeploymentDocumentsBean rather
        // than the wrapper. The bundle is built before the null check and is simply discarded if
        // the view is gone.
        if (respBean.isSucceed()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ProductPresenter.TAG, respBean.getData());
            if (null == presenter.view.get()) return;
            presenter.view.get().onPresenterResult(251, 0, bundle);

        } else if (respBean.isExpire()) {
            if (presenter.view.get() != null)
                presenter.view.get().onPresenterResult(173, -99, null);
        } else {
            if (null == presenter.view.get()) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", respBean.getErrorInfo());
            presenter.view.get().onPresenterResult(251, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {
        if (null != presenter.view.get()) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(251, -1, bundle);
        }

    }
}
