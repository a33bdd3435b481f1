/*
 * Delivers a FactoryEntity response for an OrderPresenter request to its view under code 175.
 * Success sends 0 with the entity in a Bundle under OrderPresenter.TAG, and a failed response
 * sends -1 with the error text under "msg". An expired session sends 173 with -99. The view is
 * checked for null before each send.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.FactoryEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class FactoryLoadObserver extends CommonObserver<CommonRespBean<FactoryEntity>> {
    final OrderPresenter presenter;

    FactoryLoadObserver(OrderPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<FactoryEntity> commonRespBean) {
        if (commonRespBean.isSucceed()) {
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            // The entity is added as a Serializable, and the receiving view reads it under the
            // same TAG key.
            bundle.putSerializable(OrderPresenter.TAG, commonRespBean.getData());
            if (presenter.view.get() == null) return;
            presenter.view.get().onPresenterResult(175, 0, bundle);
        } else if (commonRespBean.isExpire()) {
            // session expired
            if (presenter.view.get() != null)
                presenter.view.get().onPresenterResult(173, -99, null);
        } else {
            // The error text comes from the response itself, not from a local string resource.
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", commonRespBean.getErrorInfo());
            presenter.view.get().onPresenterResult(175, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
    }
}
