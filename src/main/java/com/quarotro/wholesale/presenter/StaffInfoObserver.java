/*
 * Fetches a StaffEntity for StaffPresenter and reports it under code 129 with the entity under
 * StaffPresenter.EMPLOYEE_KEY, matching StaffDetailObserver. A view handling 129 therefore
 * receives results from either observer in one form. The two differ only on network errors: this
 * one shows the connect_err resource string. A failed response with isExpire() true sends code 173
 * with status -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StaffEntity;
import com.quarotro.wholesale.contract.AddressView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class StaffInfoObserver extends CommonObserver<CommonRespBean<StaffEntity>> {
    /**
     * Held only so that onError can resolve R.string.connect_err.
     */
    final Context targetContext;
    final StaffPresenter presenter;

    StaffInfoObserver(StaffPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context targetContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.targetContext = targetContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<StaffEntity> bean) {
        if (bean.isSucceed()) {
            if (this.presenter.viewRef.get() == null) {
                return;
            }

            Bundle bundle = new Bundle();
            // Only getData() is stored, so the receiver casts the extra straight to StaffEntity.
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
        if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            // The error argument is ignored in favour of the fixed localized message.
            bundle.putString("msg", this.targetContext.getString(R.string.connect_err));
            this.presenter.viewRef.get().onPresenterResult(129, -1, bundle);
        }
    }
}
