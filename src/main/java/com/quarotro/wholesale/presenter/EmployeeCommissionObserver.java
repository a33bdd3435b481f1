/*
 * Delivers an employee commission response to the ExpendPresenter's view. On success only
 * getData() is stored, not the whole response, so the view gets a Serializable that it must cast
 * back to EmployeeCommissionEntity. Failure text comes from getErrorInfo. A transport error uses
 * the connect_err resource from errorContext instead. Each branch does nothing if the weak view
 * reference has been cleared.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.EmployeeCommissionEntity;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Reports an EmployeeCommissionEntity response to a GoodsView as action 220. Status 0 carries the
 * payload under ExpendPresenter.TAG, -1 carries a "msg" string, and an expired login becomes
 * 173/-99.
 */
class EmployeeCommissionObserver extends CommonObserver<CommonRespBean<EmployeeCommissionEntity>> {

    /**
     * Source of the weak view field checked in every callback.
     */
    final ExpendPresenter presenter;

    /**
     * Context for resource lookup in onError, kept apart from the context handed to the
     * superclass.
     */
    final Context errorContext;

    EmployeeCommissionObserver(ExpendPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context errorContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.errorContext = errorContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<EmployeeCommissionEntity> commonRespBean) {
        if (commonRespBean.isSucceed()) {
            // Built before the view is checked, so a missing view only means the bundle is
            // discarded.
            Bundle bundle = new Bundle();
            bundle.putSerializable(ExpendPresenter.TAG, commonRespBean.getData());
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(220, 0, bundle);
            }
        } else if (commonRespBean.isExpire()) {
            // 173 / -99 tells the view that the login has expired
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle errorBundle = new Bundle();
            errorBundle.putString("msg", commonRespBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(220, -1, errorBundle);
        }
    }

    @Override
    protected void onError(String error) {
        // The error argument is not shown to the user; the status is -1 with the fixed connect_err
        // text, the same status a rejected response gets.
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.errorContext.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(220, -1, bundle);
        }
    }
}
