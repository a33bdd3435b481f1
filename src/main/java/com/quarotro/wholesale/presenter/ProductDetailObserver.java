/*
 * Turns the outcome of a single-product request into a callback on the ProductDetailPresenter's
 * weakly held view, under request code 112. On success the product entity from getData() goes in a
 * Bundle under "key_prod_info" with result 0. An expired response becomes code 173 with result -99
 * and no Bundle. Any other failed response, or a transport error, sends result -1 with a "msg"
 * string. Every callback is skipped once the view reference has been cleared.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ProductDetailObserver extends CommonObserver<CommonRespBean<ProductEntity>> {
    final ProductDetailPresenter presenter;
    final Context context;

    /**
     * The first context goes to CommonObserver along with the message and flags. resourceContext
     * is stored in the context field and is read only by onError.
     */
    ProductDetailObserver(ProductDetailPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<ProductEntity> data) {
        Bundle bundle;
        if (data.isSucceed()) {
            bundle = new Bundle();
            // The Bundle is filled before the null check, so a released view simply discards it.
            bundle.putSerializable("key_prod_info", data.getData());
            if (presenter.view.get() == null) {
                return;
            }
            presenter.view.get().onPresenterResult(112, 0, bundle);
        } else if (data.isExpire()) {
            if (presenter.view.get() != null) {
                presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (presenter.view.get() == null) {
        } else {
            bundle = new Bundle();
            bundle.putString("msg", data.getErrorInfo());
            presenter.view.get().onPresenterResult(112, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.view.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.view.get().onPresenterResult(112, -1, bundle);
        }
    }
}
