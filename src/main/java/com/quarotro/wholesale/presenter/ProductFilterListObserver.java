/*
 * Passes the product filter list response to the WholesalePresenter view. Success forwards the
 * whole wrapper, while a failed response contributes getErrorInfo() and a network error its raw
 * errString, both under "msg". An expired response skips code 118 and is reported as 173 with -99
 * and a null bundle. Each path reads presenter.view first and returns without a callback when it
 * yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

/**
 * Reports the product filter list to the WholesalePresenter view under code 118, with result 0 for
 * success and -1 for failure.
 */
class ProductFilterListObserver extends CommonObserver<CommonRespBean<List<ProductFliterEntity>>> {
    final WholesalePresenter presenter;

    ProductFilterListObserver(WholesalePresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<ProductFliterEntity>> commonRespBean) {
        if (commonRespBean.isSucceed()){
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            // The whole response wrapper is stored under WholesalePresenter.TAG, so the list has to be
            // read through getData().
            bundle.putSerializable(WholesalePresenter.TAG,commonRespBean);
            presenter.view.get().onPresenterResult(118, 0,bundle);

        }else {
            // Expiry is tested only inside the failure branch, so it takes precedence over the
            // generic -1 report but never over a succeeded response.
            if(commonRespBean.isExpire()) {
                if (presenter.view.get() == null) return;
                // login expired
                presenter.view.get().onPresenterResult(173, -99, null);
                return;
            }
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg",commonRespBean.getErrorInfo());
            presenter.view.get().onPresenterResult(118, -1,bundle);
        }
    }

    @Override
    protected void onError(String errString) {
        if (presenter.view.get() == null) return;
        Bundle bundle = new Bundle();
        // errString is forwarded as given, unlike the observers that substitute the connect_err
        // resource.
        bundle.putString("msg",errString);
        presenter.view.get().onPresenterResult(118, -1,bundle);
    }
}
