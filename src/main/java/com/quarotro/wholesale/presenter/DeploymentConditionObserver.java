/*
 * Relays the result of a request for a list of deployment conditions to the presenter's view as a
 * single onPresenterResult call. Success, expired session and other failures each map to their own
 * pair of arguments. Each branch reads presenter.view afresh and drops the result when that
 * returns null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.DeploymentConditionBean;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class DeploymentConditionObserver extends CommonObserver<CommonRespBean<List<DeploymentConditionBean>>> {
    final ProductPresenter presenter;

    DeploymentConditionObserver(ProductPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<DeploymentConditionBean>> respBean) {
        // On success the whole response wrapper, not just getData(), goes into the bundle under
        // ProductPresenter.TAG, so the receiver must read it back as a CommonRespBean.
        if (respBean.isSucceed()) {
            if (null == presenter.view.get()) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable(ProductPresenter.TAG, respBean);
            presenter.view.get().onPresenterResult(254, 0, bundle);
        } else if (respBean.isExpire()) {
            if (presenter.view.get() != null)
                presenter.view.get().onPresenterResult(173, -99, null);
        } else {
            if (null == presenter.view.get()) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", respBean.getErrorInfo());
            presenter.view.get().onPresenterResult(254, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {

    }
}
