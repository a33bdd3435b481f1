/*
 * Delivers the result of a product-list request from ProductPresenter to its view under request
 * code 149. A successful response is passed whole, not just its data, as a Serializable under
 * ProductPresenter.TAG with result 0. Expiry maps to code 173 with -99 and a null Bundle. Other
 * failures send -1 with the server's error text under "msg". Nothing is sent when the view has
 * been released.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class ProductInfoListObserver2 extends CommonObserver<CommonRespBean<List<ProductInfoListBean>>> {
    final ProductPresenter presenter;

    ProductInfoListObserver2(ProductPresenter presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<ProductInfoListBean>> data) {
        Bundle bundle;
        if (data.isSucceed()) {
            if (presenter.view.get() == null) {
                return;
            }
            bundle = new Bundle();
            bundle.putSerializable(ProductPresenter.TAG, data);
            presenter.view.get().onPresenterResult(149, 0, bundle);
        } else if (data.isExpire()) {
            if (presenter.view.get() != null) {
                presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (presenter.view.get() == null) {
        } else {
            bundle = new Bundle();
            bundle.putString("msg", data.getErrorInfo());
            presenter.view.get().onPresenterResult(149, -1, bundle);
        }
    }

    /**
     * Transport errors reach no view callback here, so the view hears nothing when the request
     * fails before a response arrives.
     */
    @Override
    protected void onError(String errorMsg) {
    }
}
