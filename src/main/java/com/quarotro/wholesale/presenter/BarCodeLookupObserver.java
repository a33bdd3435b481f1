/*
 * Returns a barcode lookup to the ProductDetailPresenter view as code 197, carrying either the
 * BarCodeSkuEntity from getData() under ProductDetailPresenter.TAG with result 0, or a "msg"
 * string with result -1. A failed response supplies its getErrorInfo() text, while a network error
 * ignores errString and sends the connect_err string resource. Expired responses become code 173
 * with -99 and no bundle, and each path stops quietly when the view reference yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class BarCodeLookupObserver extends CommonObserver<CommonRespBean<BarCodeSkuEntity>> {
    /**
     * Holds resourceContext, not the context given to CommonObserver; onError resolves
     * R.string.connect_err through it.
     */
    final Context context;
    final ProductDetailPresenter presenter;

    BarCodeLookupObserver(ProductDetailPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<BarCodeSkuEntity> commonRespBean) {
        if (commonRespBean.isSucceed()){
            Bundle bundle = new Bundle();
            bundle.putSerializable(ProductDetailPresenter.TAG,commonRespBean.getData());
            if (presenter.view.get() == null) return;
            presenter.view.get().onPresenterResult(197, 0,bundle);

        }else {
            if(commonRespBean.isExpire()) {
                if (presenter.view.get() == null) return;
                // login expired
                presenter.view.get().onPresenterResult(173, -99, null);
                return;
            }
            if (presenter.view.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg",commonRespBean.getErrorInfo());
            presenter.view.get().onPresenterResult(197, -1,bundle);
        }

    }
    @Override
    protected void onError(String errString) {
        if (presenter.view.get() == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("msg",context.getString(R.string.connect_err));
        presenter.view.get().onPresenterResult(197, -1,bundle);
    }
}
