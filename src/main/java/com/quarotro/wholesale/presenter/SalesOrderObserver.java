/*
 * Forwards a sales-order response from WholesalePresenter to its weakly held view under request
 * code 143. Success puts the SalesGetOrderEntity from getData() under WholesalePresenter.TAG with
 * result 0. An expired response sends 173 with -99 and no Bundle, and a failed response sends -1
 * with the server's error text under "msg". A transport error also sends -1, with the local
 * connect_err string in place of the server text.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SalesOrderObserver extends CommonObserver<CommonRespBean<SalesGetOrderEntity>> {
    final WholesalePresenter presenter;
    final Context context;

    /**
     * The first context goes to CommonObserver. resourceContext is stored in the context field and
     * is used only by onError.
     */
    SalesOrderObserver(WholesalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<SalesGetOrderEntity> data) {
        Bundle bundle;
        if (data.isSucceed()) {
            // The check comes before the Bundle is built, so nothing is allocated for a released
            // view.
            if (presenter.view.get() == null) {
                return;
            }
            bundle = new Bundle();
            bundle.putSerializable(WholesalePresenter.TAG, data.getData());
            presenter.view.get().onPresenterResult(143, 0, bundle);
        } else if (data.isExpire()) {
            if (presenter.view.get() != null) {
                presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (presenter.view.get() == null) {
        } else {
            bundle = new Bundle();
            bundle.putString("msg", data.getErrorInfo());
            presenter.view.get().onPresenterResult(143, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        // resourceContext supplies the connect_err text. Nothing is sent if the view has been released.
        if (presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(143, -1, bundle);
        }
    }
}
