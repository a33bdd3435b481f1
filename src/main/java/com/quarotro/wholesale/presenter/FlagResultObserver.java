/*
 * Turns a Boolean response into an onPresenterResult call, under code 239, on the view held by
 * SalePresenter.viewRef. On success the flag is put into the bundle as a plain boolean under
 * SalePresenter.TAG. Failures send status -1 with text under "msg". A failed response with
 * isExpire() true sends code 173 with status -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class FlagResultObserver extends CommonObserver<CommonRespBean<Boolean>> {
    final SalePresenter presenter;

    FlagResultObserver(SalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<Boolean> bean) {
        if (bean.isSucceed()) {
            Bundle bundle = new Bundle();
            // booleanValue() unboxes getData(), so a succeeded response has to carry a non-null
            // Boolean. Otherwise this line throws before the view is checked.
            bundle.putBoolean(SalePresenter.TAG, bean.getData().booleanValue());
            if (this.presenter.viewRef.get() == null) {
                return;
            }

            this.presenter.viewRef.get().onPresenterResult(239, 0, bundle);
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
            this.presenter.viewRef.get().onPresenterResult(239, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        if (this.presenter.viewRef.get() == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("msg", error);
        // The network error text is forwarded as given, under the same code and status as a
        // server-side failure.
        this.presenter.viewRef.get().onPresenterResult(239, -1, bundle);
    }
}
