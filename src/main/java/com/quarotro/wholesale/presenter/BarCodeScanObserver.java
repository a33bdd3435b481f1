/*
 * Returns the result of a barcode scan request to the ProductDetailPresenter view as code 198, in
 * the same shape as the lookup observer. Success sends the BarCodeSkuEntity payload under
 * ProductDetailPresenter.TAG with result 0, and failure sends a "msg" string with result -1. A
 * failed response supplies getErrorInfo(), and an expired one is sent as code 173 with -99 and a
 * null bundle. Nothing reaches the view when its reference yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class BarCodeScanObserver extends CommonObserver<CommonRespBean<BarCodeSkuEntity>> {
    /**
     * Set from the resourceContext argument; the context passed to super goes to CommonObserver
     * and is not stored here.
     */
    final Context context;
    final ProductDetailPresenter presenter;

    BarCodeScanObserver(ProductDetailPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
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
            presenter.view.get().onPresenterResult(198, 0,bundle);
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
            presenter.view.get().onPresenterResult(198, -1,bundle);
        }
    }

    @Override
    protected void onError(String errString) {
        if (presenter.view.get() == null) return;
        Bundle bundle = new Bundle();
        // errString is dropped; the view gets the connect_err text from resourceContext.
        bundle.putString("msg",context.getString(R.string.connect_err));
        presenter.view.get().onPresenterResult(198, -1,bundle);
    }
}
