/*
 * Delivers a factory detail response to the OrderPresenter's view under code 114. On success the
 * FactoryEntity payload is put into a Bundle under OrderPresenter.TAG and sent with 0. A failed
 * response sends -1 with the response's error text under "msg", and a transport error sends -1
 * with the connect_err string. An expired session sends 173 with -99. Each path returns without
 * sending if the view reference yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.FactoryEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class FactoryDetailObserver extends CommonObserver<CommonRespBean<FactoryEntity>> {
    final  OrderPresenter presenter;
    final Context context;

    /**
     * The first context goes to the base observer. resourceContext is kept only to look up the
     * connect_err text in onError.
     */
    FactoryDetailObserver(OrderPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<FactoryEntity> commonRespBean) {
        if (commonRespBean.isSucceed()) {
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            // The payload is stored as a Serializable under OrderPresenter.TAG, the key the
            // receiving view has to use to read it back.
            bundle.putSerializable(OrderPresenter.TAG, commonRespBean.getData());
            // The view is looked up again after the bundle is built, so a view released in between
            // receives nothing.
            if (presenter.view.get() == null) return;
            presenter.view.get().onPresenterResult(114, 0, bundle);
        } else if (commonRespBean.isExpire()) {
            // session expired
            if (presenter.view.get() != null)
                presenter.view.get().onPresenterResult(173, -99, null);
        } else {
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", commonRespBean.getErrorInfo());
            presenter.view.get().onPresenterResult(114, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.view.get() == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("msg", context.getString(R.string.connect_err));
        presenter.view.get().onPresenterResult(114, -1, bundle);
    }
}
