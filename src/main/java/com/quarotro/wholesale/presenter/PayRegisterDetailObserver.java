/*
 * Sends a payment register detail lookup back to the SalePresenter's view under code 235, with the
 * PayRegisterDetialBean under SalePresenter.TAG on success. Server failures and request errors
 * both use status -1 and a "msg" string. An expired response is reported under code 173 with
 * status -99 instead of 235.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.PayRegisterDetialBean;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class PayRegisterDetailObserver extends CommonObserver<CommonRespBean<PayRegisterDetialBean>> {
    final SalePresenter presenter;

    PayRegisterDetailObserver(SalePresenter salePresenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = salePresenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<PayRegisterDetialBean> returnBean) {
        // The order of checks matters, because a response that is both successful and expired is
        // treated as success.
        if (returnBean.isSucceed()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(SalePresenter.TAG, returnBean.getData());
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(235, 0, bundle);
            }
        } else if (returnBean.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", returnBean.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(235, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            // errorMsg is passed through as received, since this observer holds no resource
            // context to replace it.
            bundle.putString("msg", errorMsg);
            this.presenter.viewRef.get().onPresenterResult(235, -1, bundle);
        }
    }
}
