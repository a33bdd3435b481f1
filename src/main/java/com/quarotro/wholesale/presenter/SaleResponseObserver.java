/*
 * Forwards a sale response without a typed payload to the SalePresenter's view under code 258.
 * Success stores the whole CommonRespBean under SalePresenter.TAG. Every outcome, expiry included,
 * keeps code 258, so only the status 0, -1 or -99 separates them.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SaleResponseObserver extends CommonObserver<CommonRespBean> {
    final SalePresenter presenter;
    /**
     * Separate from the context handed to CommonObserver, and read only for the connect_err
     * string.
     */
    final Context context;

    SaleResponseObserver(SalePresenter salePresenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = salePresenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean returnBean) {
        if (returnBean.isSucceed()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(SalePresenter.TAG, returnBean);
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(258, 0, bundle);
            }
        } else if (returnBean.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                // Status -99 arrives with a null bundle, so a view reading the bundle for 258 has
                // to check the status first.
                this.presenter.viewRef.get().onPresenterResult(258, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            // Server failure text comes from getMsg, as in CloudPrintStatusObserver, not from
            // getErrorInfo.
            bundle.putString("msg", returnBean.getMsg());
            this.presenter.viewRef.get().onPresenterResult(258, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.viewRef.get().onPresenterResult(258, -1, bundle);
        }
    }
}
