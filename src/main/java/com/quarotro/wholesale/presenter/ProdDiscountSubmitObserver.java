/*
 * Sends the result of a product discount submission to the ProductPresenter's view. Success sends
 * 255 with 0 and a null bundle, and a server failure or transport error sends 255 with -1 and a
 * "msg" string. An expired session sends 173 with -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ProdDiscountSubmitObserver extends CommonObserver<CommonRespBean> {
    final ProductPresenter presenter;
    final Context context;

    /**
     * The first context goes to CommonObserver. resourceContext is stored for the connect_err string.
     */
    ProdDiscountSubmitObserver(ProductPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean respBean) {
        // No payload is read on success and the view receives null as the bundle, so a handler for
        // 255 with 0 must not read from it.
        if (respBean.isSucceed()) {
            if (presenter.view.get() != null)
                presenter.view.get().onPresenterResult(255, 0, null);

        } else if (respBean.isExpire()) {
            if (presenter.view.get() != null)
                presenter.view.get().onPresenterResult(173, -99, null);
        } else {
            if (null != presenter.view.get()) {
                Bundle bundle = new Bundle();
                bundle.putString("msg", respBean.getErrorInfo());
                presenter.view.get().onPresenterResult(255, -1, bundle);
            }
        }
    }

    @Override
    protected void onError(String error) {
        // The message comes from connect_err via the resource context, so the error text passed in
        // is never shown.
        if (null != presenter.view.get()) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(255, -1, bundle);
        }

    }
}
