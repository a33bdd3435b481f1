/*
 * Reports a SalePresenter request that returns no payload, under code 224, on the view held in
 * viewRef. The product observers use getErrorInfo() and a resource string. This class instead
 * sends the server text from getMsg() on refusal and forwards the base observer's errorMessage on
 * transport error, so it keeps no Context of its own.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SaleCodeObserver extends CommonObserver<CommonRespBean> {

    final SalePresenter  presenter;

    SaleCodeObserver(SalePresenter presenter,
                     Context context,
                     String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean response) {
        // isSucceed is checked first, so the expiry branch only sees responses that did not
        // succeed.
        if (response.isSucceed()) {
            if (presenter.viewRef.get() != null) {
                presenter.viewRef.get().onPresenterResult(224, 0, null);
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
                    // getMsg(), not getErrorInfo(), supplies the refusal text here.
                    bundle.putString("msg",response.getMsg());
                    presenter.viewRef.get().onPresenterResult(224, -1, bundle);
                }
            }
        }
    }

    @Override
    protected void onError(String errorMessage) {
        if (presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            // Passed through unchanged. If errorMessage is null, "msg" holds null and the view
            // gets -1 with no text.
            bundle.putString("msg", errorMessage);
            presenter.viewRef.get().onPresenterResult(224, -1, bundle);
        }
    }
}
