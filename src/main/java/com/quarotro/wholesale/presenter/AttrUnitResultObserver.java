/*
 * Reports to the ProductDetailPresenter's view whether a request with no typed payload succeeded,
 * using result code 108. A success sends status 0 with a null bundle, so the view learns only that
 * the request worked. A server failure or a transport error sends status -1 with a "msg" string,
 * and an expired response is reported as code 173 with status -99. Each report is skipped when the
 * view reference yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.quarotro.wholesale.contract.ProductView;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class AttrUnitResultObserver extends CommonObserver<CommonRespBean> {
    final Context context;
    final ProductDetailPresenter presenter;

    AttrUnitResultObserver(ProductDetailPresenter productDetailPresenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = productDetailPresenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean result) {
        // Success is checked before expiry, and any other response falls through to the error
        // report.
        if (result.isSucceed()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(108, 0, null);
            }
        } else if (result.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle b = new Bundle();
            b.putString("msg", result.getErrorInfo());
            this.presenter.view.get().onPresenterResult(108, -1, b);
        }
    }

    @Override
    protected void onError(String error) {
        if (this.presenter.view.get() != null) {
            Bundle b = new Bundle();
            // The error argument is not forwarded; the message comes from resourceContext's
            // connect_err string.
            b.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(108, -1, b);
        }
    }
}
