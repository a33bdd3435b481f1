/*
 * Returns product detail to the ProductDetailPresenter view as code 116. Success puts the
 * ProductDetailEntity from getData() under ProductDetailPresenter.TAG with result 0. A failed
 * response sends getErrorInfo() under "msg" with -1, and a network error sends the connect_err
 * resource, also with -1, so the view cannot tell the two failures apart by code. An expired
 * response is sent as code 173 with -99 and a null bundle.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductDetailEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ProductDetailObserver2 extends CommonObserver<CommonRespBean<ProductDetailEntity>> {
    /**
     * Keeps resourceContext, which onError uses for the string lookup; it is separate from the
     * context handed to CommonObserver.
     */
    final Context context;
    final ProductDetailPresenter presenter;

    ProductDetailObserver2(ProductDetailPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<ProductDetailEntity> commonRespBean) {
        if (commonRespBean.isSucceed()){
            Bundle bundle = new Bundle();
            bundle.putSerializable(ProductDetailPresenter.TAG,commonRespBean.getData());
            if (presenter.view.get() == null) return;
            presenter.view.get().onPresenterResult(116, 0,bundle);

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
            presenter.view.get().onPresenterResult(116, -1,bundle);

        }
    }

    @Override
    protected void onError(String errString) {
        if (presenter.view.get() == null) return;
        Bundle bundle = new Bundle();
        // errString is dropped; the connect_err text is resolved from resourceContext, not from the
        // context given to super.
        bundle.putString("msg",context.getString(R.string.connect_err));
        presenter.view.get().onPresenterResult(116, -1,bundle);

    }
}
