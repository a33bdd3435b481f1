/*
 * Converts the response to a submission made through StaffPresenter into a single
 * onPresenterResult call on its view, or into none when viewRef.get() returns null. A server
 * failure sends getErrorInfo under "msg" with status -1, and an expired response goes to code 173
 * with status -99. A request that fails outright sends the connect_err resource instead of its own
 * error text.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.AddressView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Reports the result of StaffPresenter.updateStaff to the AddressView as code 131. Success
 * sends no bundle.
 */
class SubmitResultObserver extends CommonObserver<CommonRespBean> {
    final StaffPresenter presenter;
    /**
     * Resource context, distinct from the one passed to CommonObserver, and used only in onError.
     */
    final Context context;

    SubmitResultObserver(StaffPresenter employeePresenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = employeePresenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean returnBean) {
        // Success is tested before expiry, so a response flagged both ways counts as success.
        if (returnBean.isSucceed()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(131, 0, null);
            }
        } else if (returnBean.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", returnBean.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(131, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.viewRef.get().onPresenterResult(131, -1, bundle);
        }
    }
}
