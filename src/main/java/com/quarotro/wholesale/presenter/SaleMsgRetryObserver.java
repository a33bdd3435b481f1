/*
 * Reports a SalePresenter request without payload on the view in viewRef, using code 179, the same
 * code as SaleMsgObserver and SaleStatusObserver. Success sends 0 with no bundle, expiry sends
 * 173/-99, and other refusals send getMsg() as "msg". A transport error sends -1 with errorMessage
 * as given. The view cannot tell from the callback which of these observers produced it.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SaleMsgRetryObserver extends CommonObserver<CommonRespBean> {

    final SalePresenter  presenter;

    SaleMsgRetryObserver(SalePresenter presenter,
                    Context context,
                    String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean response) {
        // isSucceed is checked before isExpire, so expiry applies only to failed responses.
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
                    // Example: getMsg() "retry limit reached" yields onPresenterResult(179, -1)
                    // with msg "retry limit reached".
                    bundle.putString("msg",response.getMsg());
                    presenter.viewRef.get().onPresenterResult(179, -1, bundle);
                }
            }
        }

    }

    @Override
    protected void onError(String errorMessage) {
        if (presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            // No Context is kept here, so the transport message is forwarded rather than replaced
            // by a resource string.
            bundle.putString("msg", errorMessage);
            presenter.viewRef.get().onPresenterResult(179, -1, bundle);
        }
    }


}
