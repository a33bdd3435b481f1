/*
 * Reports a cloud print status lookup to the SalePresenter's view under code 259, with the
 * CloudPrintStatusBean under SalePresenter.TAG on success. Unlike the observers that route expiry
 * to code 173, this one keeps code 259 and only changes the status to -99. The view must therefore
 * check the status before reading the bundle, which is null in that case.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.CloudPrintStatusBean;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class CloudPrintStatusObserver extends CommonObserver<CommonRespBean<CloudPrintStatusBean>> {
    final SalePresenter presenter;

    CloudPrintStatusObserver(SalePresenter salePresenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = salePresenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<CloudPrintStatusBean> returnBean) {
        if (returnBean.isSucceed()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(SalePresenter.TAG, returnBean.getData());
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(259, 0, bundle);
            }
        } else if (returnBean.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(259, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            // The failure text is taken from getMsg, not from getErrorInfo as in most of these
            // observers.
            bundle.putString("msg", returnBean.getMsg());
            this.presenter.viewRef.get().onPresenterResult(259, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (this.presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", errorMsg);
            this.presenter.viewRef.get().onPresenterResult(259, -1, bundle);
        }
    }
}
