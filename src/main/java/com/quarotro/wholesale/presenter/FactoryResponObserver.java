/*
 * Handles the response to an OrderPresenter request without passing its FactoryRespon payload on;
 * success only signals code 115 with 0 and no bundle. A failed response sends 115 with -1 and the
 * response's error text under "msg", and a transport error sends 115 with -1 and the connect_err
 * string. An expired session sends 173 with -99. A null view reference suppresses the call.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.FactoryRespon;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class FactoryResponObserver extends CommonObserver<CommonRespBean<FactoryRespon>> {
    final OrderPresenter presenter;
    final Context context;

    /**
     * context goes to the base observer. resourceContext is used only for connect_err.
     */
    FactoryResponObserver(OrderPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<FactoryRespon> commonRespBean) {
        // isSucceed is checked before isExpire, so expiry is only reported for responses that did
        // not succeed.
        if (commonRespBean.isSucceed()) {
            if (presenter.view.get() != null)
                presenter.view.get().onPresenterResult(115, 0, null);
        } else if (commonRespBean.isExpire()) {
            // session expired
            if (presenter.view.get() != null)
                presenter.view.get().onPresenterResult(173, -99, null);
        } else {
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", commonRespBean.getErrorInfo());
            presenter.view.get().onPresenterResult(115, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.view.get() == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("msg", context.getString(R.string.connect_err));
        presenter.view.get().onPresenterResult(115, -1, bundle);
    }
}
