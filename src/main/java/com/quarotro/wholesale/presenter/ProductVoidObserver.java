/*
 * Reports a WholesalePresenter request whose response carries no payload. Success calls the view
 * with code 260, result 0 and a null bundle, so the receiver must not read extras. A failed
 * response sends getMsg() under "msg" with -1, and an expired one is sent as code 173 with -99.
 * The view reference is read before each callback, and a null result ends the call.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Handles a payload-less WholesalePresenter request under code 260. Unlike ProductVoidResultObserver,
 * it also reports network errors.
 */
class ProductVoidObserver extends CommonObserver<CommonRespBean> {
    /**
     * Holds resourceContext for the connect_err lookup in onError, independent of the context
     * given to CommonObserver.
     */
    final Context context;
    final WholesalePresenter presenter;

    ProductVoidObserver(WholesalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean commonRespBean) {
        if (commonRespBean.isSucceed()){
            if (presenter.view.get() == null) return;
            presenter.view.get().onPresenterResult(260,0,null);
        }else {
            // Expiry is checked before the generic failure, so it is reported as 173 rather than
            // as a 260 failure.
            if(commonRespBean.isExpire()) {
                if (presenter.view.get() == null) return;
                // login expired
                presenter.view.get().onPresenterResult(173, -99, null);
                return;
            }
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg",commonRespBean.getMsg());
            presenter.view.get().onPresenterResult(260, -1,bundle);
        }
    }

    @Override
    protected void onError(String errString) {
        if (presenter.view.get() == null) return;
        Bundle bundle = new Bundle();
        // errString is dropped; the view gets the connect_err text from resourceContext as a 260 failure.
        bundle.putString("msg",context.getString(R.string.connect_err));
        presenter.view.get().onPresenterResult(260, -1,bundle);
    }
}
