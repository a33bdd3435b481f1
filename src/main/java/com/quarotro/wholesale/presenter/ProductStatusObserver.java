/*
 * Reports the result of a product status request made via ProductDetailPresenter to its view under
 * code 256. On success the view gets status 0 and a null bundle, so it must act on the status
 * alone. Failures carry a "msg" string with status -1, and an expired response goes to code 173
 * with status -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ProductStatusObserver extends CommonObserver<CommonRespBean> {
    final ProductDetailPresenter presenter;
    /**
     * Resource context used only to read connect_err in onError, separate from the context given
     * to CommonObserver.
     */
    final Context context;

    ProductStatusObserver(ProductDetailPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean returnBean) {
        if (returnBean.isSucceed()) {
            // No payload is read from the response here, so success carries nothing beyond the
            // code and status.
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(256, 0, null);
            }
        } else if (returnBean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", returnBean.getErrorInfo());
            this.presenter.view.get().onPresenterResult(256, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            // The original errorMsg is discarded in favor of the localized connect_err text.
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(256, -1, bundle);
        }
    }
}
