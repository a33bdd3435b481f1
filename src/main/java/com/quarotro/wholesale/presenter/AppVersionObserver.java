/*
 * Delivers the app version check result to the SalePresenter view as code 181. On success the
 * AppVersionInfo from getData() goes under SalePresenter.TAG with result 0. A failed response
 * carries its getMsg() text under "msg" with result -1. An expired response is reported as code
 * 173 with -99 and no bundle. Each reporting path reads presenter.viewRef first and drops the
 * result when it yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.AppVersionInfo;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class AppVersionObserver extends CommonObserver<CommonRespBean<AppVersionInfo>> {
    final SalePresenter presenter;

    AppVersionObserver(SalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<AppVersionInfo> appVersionInfo) {
        // Expiry is checked only in the failure branch, so a response that reports success is
        // never turned into code 173.
        if (appVersionInfo.isSucceed()){
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable(SalePresenter.TAG,appVersionInfo.getData());
            presenter.viewRef.get().onPresenterResult(181,0,bundle);
        }else {
            if(appVersionInfo.isExpire()) {
                if (presenter.viewRef.get() == null) return;
                // login expired
                presenter.viewRef.get().onPresenterResult(173, -99, null);
                return;
            }
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg",appVersionInfo.getMsg());
            presenter.viewRef.get().onPresenterResult(181, -1,bundle);
        }
    }

    @Override
    protected void onError(String errString) {
        if (presenter.viewRef.get() == null) return;
    }
}
