/*
 * Turns the result of a ProductDetailPresenter request that carries no payload into view callbacks
 * under code 120. Success sends result 0 with no bundle, expiry goes out on the shared expiry
 * code, and any other refusal sends -1 with the server's error text under "msg". A transport error
 * also sends -1, with the connect_err string in place of the base observer's message. When the
 * presenter's view reference yields null, that callback is skipped.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ConnectErrorObserver extends CommonObserver<CommonRespBean> {

    final Context context;
    final ProductDetailPresenter presenter;

    ConnectErrorObserver(ProductDetailPresenter presenter,
                     Context context,
                     String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        // Only the second argument goes to the base observer; connect_err is read through resourceContext.
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean respBean) {
        // isSucceed is tested before isExpire, so a response that reports both counts as a
        // success.
        if (respBean.isSucceed()) {
            if (presenter.view.get() != null) {
                presenter.view.get().onPresenterResult(120, 0, null);
            }
        } else {
            if (respBean.isExpire()) {
                if (presenter.view.get() != null) {
                    // expired response is reported with its own code
                    presenter.view.get().onPresenterResult(173, -99, null);
                }
            } else {
                if (presenter.view.get() != null) {
                    Bundle bundle = new Bundle();
                    // Example: a refused response whose getErrorInfo() is "out of stock" reaches
                    // the view as onPresenterResult(120, -1) with msg "out of stock".
                    bundle.putString("msg",respBean.getErrorInfo());
                    presenter.view.get().onPresenterResult(120, -1, bundle);
                }
            }
        }
    }

    @Override
    protected void onError(String errorMessage) {
        if (presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            // The errorMessage argument is not used, so a view listening on 120 sees the same
            // fixed text for every transport error.
            bundle.putString("msg",context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(120, -1, bundle);
        }
    }

}
