/*
 * Turns the result of a business overview request into at most one onPresenterResult call on the
 * presenter's view, and into none if the view lookup yields null. onSuccess checks success first,
 * then expiry, and treats any other response as a server failure. onError handles requests that
 * produced no response at all.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.BusinessOverviewBean;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Delivers the business overview to the GoodsView as code 187, with the BusinessOverviewBean under
 * ExpendPresenter.TAG.
 */
class BusinessOverviewObserver extends CommonObserver<CommonRespBean<BusinessOverviewBean>> {
    final ExpendPresenter presenter;

    BusinessOverviewObserver(ExpendPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<BusinessOverviewBean> returnBean) {
        // Success wins over expiry when both flags are set. An expired response goes to the shared
        // code 173 with status -99 and no bundle, rather than to 187.
        if (returnBean.isSucceed()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ExpendPresenter.TAG, returnBean.getData());
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(187, 0, bundle);
            }
        } else if (returnBean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", returnBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(187, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            // The transport's own error text is forwarded unchanged under "msg", the same key the
            // server-failure branch uses.
            bundle.putString("msg", errorMsg);
            this.presenter.view.get().onPresenterResult(187, -1, bundle);
        }
    }
}
