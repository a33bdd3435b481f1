/*
 * Reports a SalePresenter status change under code 179 on the view held in viewRef. onSuccess
 * sends 0 with no bundle on success, and 173/-99 on expiry. Other refusals send -1 with getMsg()
 * under "msg". These are the same onSuccess steps as SaleMsgObserver and SaleMsgRetryObserver, so
 * the view handles all three through one code.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SaleStatusObserver extends CommonObserver<CommonRespBean> {

    final SalePresenter  presenter;

    SaleStatusObserver(SalePresenter presenter,
                          Context context,
                          String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }



    @Override
    protected void onSuccess(CommonRespBean response) {
        // isSucceed is checked first, so a response flagged both successful and expired is
        // reported as a success.
        if (response.isSucceed()) {
            if (presenter.viewRef.get() != null) {
                presenter.viewRef.get().onPresenterResult(179, 0, null);
            }
        } else {
            if (response.isExpire()) {
                if (presenter.viewRef.get() != null) {
                    // expired response is reported with its own code
                    presenter.viewRef.get().onPresenterResult(173, -99, null);
                }
            } else {
                if ( presenter.viewRef.get() != null) {
                    Bundle bundle = new Bundle();
                    // Example: getMsg() "status locked" becomes onPresenterResult(179, -1) with
                    // msg "status locked".
                    bundle.putString("msg",response.getMsg());
                    presenter.viewRef.get().onPresenterResult(179, -1, bundle);
                }
            }
        }
    }

    @Override
    protected void onError(String errorMessage) {
        presenter.viewRef.get();
    }
}
