/*
 * Delivers a sale order response to the WholesalePresenter view. The order is taken from getData()
 * and stored under WholesalePresenter.TAG, so unlike the list observers the receiver gets the
 * entity itself, not the wrapper. A failed response sends getErrorInfo(), a network error sends
 * the connect_err resource instead of errString, and an expired response is reported as code 173
 * with -99 and a null bundle. Each path reads presenter.view first and returns silently when it
 * yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Reports a sale order to the WholesalePresenter view under code 142. Result 0 carries the order and
 * -1 carries a message.
 */
class SaleOrderObserver extends CommonObserver<CommonRespBean<SaleOrderEntity>> {
    final Context context;
    final WholesalePresenter presenter;

    SaleOrderObserver(WholesalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<SaleOrderEntity> commonRespBean) {
        if (commonRespBean.isSucceed()){
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable(WholesalePresenter.TAG,commonRespBean.getData());
            presenter.view.get().onPresenterResult(142, 0,bundle);

        }else {
            // Expiry is only considered after isSucceed() returns false, and it replaces the 142
            // failure report rather than adding to it.
            if(commonRespBean.isExpire()) {
                if (presenter.view.get() == null) return;
                // login expired
                presenter.view.get().onPresenterResult(173, -99, null);
                return;
            }
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg",commonRespBean.getErrorInfo());
            presenter.view.get().onPresenterResult(142, -1,bundle);
        }
    }

    @Override
    protected void onError(String errString) {
        if (presenter.view.get() == null) return;
        Bundle bundle = new Bundle();
        // The connect_err text is resolved from resourceContext, not from the context passed to super.
        bundle.putString("msg",context.getString(R.string.connect_err));
        presenter.view.get().onPresenterResult(142, -1,bundle);
    }
}
