/*
 * Reports a bodiless request made for a ProductDetailPresenter to its view as action 257. Success
 * gives status 0 with a null bundle, and an expired login gives 173/-99. Any other outcome gives
 * -1 with a "msg" string. That string is getErrorInfo from the response, or the connect_err
 * resource from errorContext when the request itself fails.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class OperationCreateObserver extends CommonObserver<CommonRespBean> {

    /**
     * The presenter's view field is a weak reference read at each callback, so results that arrive
     * after the view is gone are dropped.
     */
    final ProductDetailPresenter presenter;

    final Context errorContext;

    OperationCreateObserver(ProductDetailPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context errorContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.errorContext = errorContext;
    }

    @Override
    protected void onSuccess(CommonRespBean commonRespBean) {
        // isSucceed wins over isExpire, so a response flagged as both counts as a success.
        if (commonRespBean.isSucceed()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(257, 0, null);
            }
        } else if (commonRespBean.isExpire()) {
            // 173 / -99 tells the view that the login has expired
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", commonRespBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(257, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {
        // The error string passed in is discarded in favour of the fixed connect_err text.
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", this.errorContext.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(257, -1, bundle);
        }
    }
}
