/*
 * Loads one StaffEntity for StaffPresenter and reports it to the view under code 129. Failures
 * send status -1 with a "msg" string. A failed response with isExpire() true sends code 173 with
 * status -99. Network errors pass the raw error text through.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.StaffEntity;
import com.quarotro.wholesale.contract.AddressView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class StaffDetailObserver extends CommonObserver<CommonRespBean<StaffEntity>> {
    final StaffPresenter presenter;

    StaffDetailObserver(StaffPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<StaffEntity> bean) {
        // On success the view receives the StaffEntity itself, not the response wrapper, under
        // StaffPresenter.EMPLOYEE_KEY.
        if (bean.isSucceed()) {
            // presenter.viewRef.get() is tested both before the bundle is built and again before
            // the call. No bundle is made when the view is already gone.
            if (this.presenter.viewRef.get() == null) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable(StaffPresenter.EMPLOYEE_KEY, bean.getData());
            if (this.presenter.viewRef.get() == null) {
                return;
            }

            this.presenter.viewRef.get().onPresenterResult(129, 0, bundle);
        } else if (bean.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else {
            if (this.presenter.viewRef.get() == null) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(129, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        if (this.presenter.viewRef.get() == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("msg", error);
        // The same code 129 with status -1 is used for server failures and network errors, so the
        // view cannot tell them apart.
        this.presenter.viewRef.get().onPresenterResult(129, -1, bundle);
    }
}
