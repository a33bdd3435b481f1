/*
 * Maps the outcome of a cashier handover request onto the presenter's view through
 * onPresenterResult. The view gets status 0 with the data, -1 with a message, or -99 under code
 * 173 when the response reports expiry. A second Context, kept apart from the one given to
 * CommonObserver, is used only to look up the connection error text.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.CashierHandoverBean;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Delivers the cashier handover to the GoodsView as code 214, with the CashierHandoverBean under
 * ExpendPresenter.TAG.
 */
class CashierHandoverObserver extends CommonObserver<CommonRespBean<CashierHandoverBean>> {
    final ExpendPresenter presenter;
    /**
     * Resource context for R.string.connect_err. It is the last constructor argument, not the one
     * passed to super.
     */
    final Context context;

    CashierHandoverObserver(ExpendPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<CashierHandoverBean> returnBean) {
        if (returnBean.isSucceed()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ExpendPresenter.TAG, returnBean.getData());
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(214, 0, bundle);
            }
        } else if (returnBean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", returnBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(214, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        // Whatever errorMsg says, the view always receives the localized connect_err string, so
        // transport details never reach it.
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(214, -1, bundle);
        }
    }
}
