/*
 * Turns the result of a ProductDetailPresenter request with no payload into view callbacks under
 * code 117. Success gives 0 with no bundle, expiry gives the shared 173/-99 pair, and any other
 * refusal gives -1 with getErrorInfo() under "msg". A transport error also gives -1, with the
 * connect_err string resolved through the stored resource context. The steps match
 * ConnectErrorObserver and ProductResultObserver except for the code.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SimpleResultObserver extends CommonObserver<CommonRespBean> {

    final Context context;
    /**
     * Its view reference is read before every callback, and a null result means nothing is sent.
     */
    final ProductDetailPresenter presenter;

    SimpleResultObserver(ProductDetailPresenter presenter,
                         Context context,
                         String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        // Only the second constructor argument reaches the base observer; the message text in
        // onError is read through resourceContext.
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
                presenter.view.get().onPresenterResult(117, 0, null);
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
                    // Example: getErrorInfo() "duplicate barcode" reaches the view as
                    // onPresenterResult(117, -1) with msg "duplicate barcode".
                    bundle.putString("msg",respBean.getErrorInfo());
                    presenter.view.get().onPresenterResult(117, -1, bundle);
                }
            }
        }
    }

    @Override
    protected void onError(String errorMessage) {
        if (presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            // errorMessage is ignored, so every transport error shows the same fixed text.
            bundle.putString("msg",context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(117, -1, bundle);
        }
    }


}
