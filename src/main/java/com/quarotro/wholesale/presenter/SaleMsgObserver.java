/*
 * Reports a SalePresenter request without payload under code 179 on the view in viewRef. Success
 * sends 0 with no bundle, and expiry sends 173/-99. Other refusals send getMsg() as "msg", and a
 * transport error forwards errorMessage. Both failure kinds therefore reach the view as -1 and
 * differ only in their text. SaleMsgRetryObserver and SaleStatusObserver report under the same
 * code with the same onSuccess steps.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SaleMsgObserver extends CommonObserver<CommonRespBean> {

    final SalePresenter  presenter;

    SaleMsgObserver(SalePresenter presenter,
                    Context context,
                    String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean response) {
        // deleteSettings, addSettingsChild and checkSettingsWithName all report here as code 179, so the
        // view gets the same result from all three.
        if (response.isSucceed()) {
            if (presenter.viewRef.get() != null) {
                presenter.viewRef.get().onPresenterResult(179, 0, null);
            }
        } else {
            // Reached only when isSucceed() is false, so a response flagged both ways counts as
            // success.
            if (response.isExpire()) {
                if (presenter.viewRef.get() != null) {
                    // expired response is reported with its own code
                    presenter.viewRef.get().onPresenterResult(173, -99, null);
                }
            } else {
                if ( presenter.viewRef.get() != null) {
                    Bundle bundle = new Bundle();
                    // Example: getMsg() "name already used" gives onPresenterResult(179, -1) with
                    // msg "name already used".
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
            // The base observer's message goes to the view as is, with no resource lookup.
            bundle.putString("msg", errorMessage);
            presenter.viewRef.get().onPresenterResult(179, -1, bundle);
        }
    }


}
