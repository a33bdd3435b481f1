/*
 * Reports a payload-less shop response to the view of SalePresenter under code 231. On success the
 * entire response object is stored under SalePresenter.TAG. Other failures send the getMsg() text
 * under "msg".
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ShopResultObserver extends CommonObserver<CommonRespBean> {
    final SalePresenter presenter;

    ShopResultObserver(SalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean bean) {
        if (bean.isSucceed()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(SalePresenter.TAG, bean);
            if (this.presenter.viewRef.get() == null) {
                return;
            }

            // Status 0 marks success. The receiver finds the full CommonRespBean in the bundle,
            // not a typed payload.
            this.presenter.viewRef.get().onPresenterResult(231, 0, bundle);
        } else if (bean.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                // The isExpire() case keeps code 231 with status -99, rather than the separate
                // code 173 used by the other observers. A view must look for -99 under 231 to
                // catch it.
                this.presenter.viewRef.get().onPresenterResult(231, -99, null);
            }
        } else {
            if (this.presenter.viewRef.get() == null) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("msg", bean.getMsg());
            this.presenter.viewRef.get().onPresenterResult(231, -1, bundle);
        }

    }

    @Override
    protected void onError(String error) {
        this.presenter.viewRef.get();
    }
}
