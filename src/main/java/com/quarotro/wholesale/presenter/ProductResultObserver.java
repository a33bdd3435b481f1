package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Follows the same contract as ConnectErrorObserver: code 120, status 0 with no bundle on success,
 * and -1 with text under "msg" otherwise.
 */
class ProductResultObserver extends CommonObserver<CommonRespBean> {

    final Context context;
    final ProductDetailPresenter  presenter;

    ProductResultObserver(ProductDetailPresenter presenter,
                       Context context,
                       String value, boolean isShow, boolean isCancel, Context c) {
        // The base observer gets the second argument; the string lookup in onError uses c.
        super(context, value, isShow, isCancel);
        this.presenter = presenter;
        this.context = c;
    }

    @Override
    protected void onSuccess(CommonRespBean respBean) {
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
                    bundle.putString("msg",respBean.getErrorInfo());
                    presenter.view.get().onPresenterResult(120, -1, bundle);
                }
            }
        }
    }

    @Override
    protected void onError(String errorMessage) {
        // A network error falls back to the connect_err string because no server error text is
        // available here.
        if (presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg",context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(120, -1, bundle);
        }
    }

}
