/*
 * Reports a SalePresenter call's outcome to its UserView. Expiry is reported as 173 with -99 and
 * no bundle, not as 268. Server failures and transport errors share 268 with -1 and a "msg" text.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Sends result 268 to the UserView. On success the whole CommonRespBean, not just its data, goes
 * in the bundle under SalePresenter.TAG.
 */
class ResultBeanObserver extends CommonObserver<CommonRespBean> {
    final SalePresenter presenter;
    final Context context;

    /**
     * The progress-related arguments go to CommonObserver. resourceContext exists only for the
     * connection-error lookup.
     */
    ResultBeanObserver(SalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean bean) {
        Bundle bundle;
        if (bean.isSucceed()) {
            // The early return avoids serializing the bean when no view would receive it.
            if (this.presenter.viewRef.get() == null) {
                return;
            }

            bundle = new Bundle();
            // Because the whole bean is stored, CommonRespBean itself must be Serializable.
            bundle.putSerializable(SalePresenter.TAG, bean);
            this.presenter.viewRef.get().onPresenterResult(268, 0, bundle);
        } else if (bean.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else {
            if (this.presenter.viewRef.get() == null) {
                return;
            }

            bundle = new Bundle();
            // Failure text comes from getMsg, matching MessageObserver rather than the
            // getErrorInfo observers.
            bundle.putString("msg", bean.getMsg());
            this.presenter.viewRef.get().onPresenterResult(268, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            // The view receives the localized connect_err text, whatever the error was.
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.viewRef.get().onPresenterResult(268, -1, bundle);
        }

    }
}
