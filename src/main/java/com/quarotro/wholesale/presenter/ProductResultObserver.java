/*
 * Reports the outcome of a ProductDetailPresenter request that returns no payload under code 105.
 * Success yields result 0 with no bundle, and expiry yields 173/-99. Other refusals yield -1 with
 * getErrorInfo() as "msg", and a transport error yields -1 with the connect_err string. The steps
 * match SimpleResultObserver and ConnectErrorObserver except for the code, written here as one
 * else-if chain.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ProductResultObserver extends CommonObserver<CommonRespBean> {
    final ProductDetailPresenter presenter;
    /**
     * Holds the resourceContext argument, not the context handed to super. Only onError reads it.
     */
    final Context context;

    ProductResultObserver(ProductDetailPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean returnBean) {
        // The order of the chain matters: isExpire is checked only once isSucceed is false, and
        // the last branch runs only when the view is non-null.
        if (returnBean.isSucceed()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(105, 0, null);
            }
        } else if (returnBean.isExpire()) {
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", returnBean.getErrorInfo());
            // Example: getErrorInfo() "price invalid" gives onPresenterResult(105, -1) with msg
            // "price invalid".
            this.presenter.view.get().onPresenterResult(105, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (this.presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            // errorMsg is ignored, so every transport error shows the same resource text.
            bundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(105, -1, bundle);
        }
    }
}
