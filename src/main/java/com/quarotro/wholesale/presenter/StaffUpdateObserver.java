/*
 * Reports a staff update result to the view of StaffPresenter under code 130. Success carries no
 * bundle. Server failures carry getErrorInfo() under "msg", and network errors carry the
 * connect_err string. A failed response with isExpire() true sends code 173 with status -99 and no
 * bundle.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.AddressView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class StaffUpdateObserver extends CommonObserver<CommonRespBean> {
    final Context targetContext;
    final StaffPresenter presenter;

    StaffUpdateObserver(StaffPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context targetContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.targetContext = targetContext;
    }

    @Override
    protected void onSuccess(CommonRespBean bean) {
        if (bean.isSucceed()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(130, 0, null);
            }
        } else if (bean.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", bean.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(130, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        // Any network failure is shown as the same resource text, whatever error string arrived.
        if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.targetContext.getString(R.string.connect_err));
            this.presenter.viewRef.get().onPresenterResult(130, -1, bundle);
        }
    }
}
