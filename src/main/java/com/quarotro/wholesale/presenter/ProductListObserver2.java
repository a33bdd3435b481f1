/*
 * Handles a product-list response for the WholesalePresenter's view. Success, expiry and refusal
 * each lead to at most one onPresenterResult call. These give result 0 with the wrapped response,
 * 173/-99 with no bundle, or -1 with getErrorInfo() under "msg". The presenter's view is checked
 * for null before each call. StaffListObserver2 follows the same steps with another bean type and
 * code.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

/**
 * Delivers a product list to the order view under code 140. On success the whole response, not
 * only its data, is stored under WholesalePresenter.TAG.
 */
class ProductListObserver2 extends CommonObserver<CommonRespBean<List<ProductInfoListBean>>> {


    final WholesalePresenter presenter;

    ProductListObserver2(WholesalePresenter presenter,
                         Context context,
                         String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<ProductInfoListBean>> response) {
        Bundle bundle;
        if (response.isSucceed()) {
            // Checking the view before building the bundle means nothing is allocated when the
            // view is gone.
            if (presenter.view.get() == null) {
                return;
            }
            bundle = new Bundle();
            // The view must cast what it reads under TAG to CommonRespBean and take the list from
            // getData(). This compiles only because CommonRespBean is Serializable.
            bundle.putSerializable(WholesalePresenter.TAG, response
            );
            presenter.view.get().onPresenterResult(140, 0, bundle);
        } else {
            // isExpire is consulted only after isSucceed() is false, so a response reporting both
            // is treated as a success.
            if (response.isExpire()) {
                if (presenter.view.get() != null) {
                    // expired response is reported with its own code
                    presenter.view.get().onPresenterResult(173, -99, null);
                }
            } else {
                if (presenter.view.get() == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("msg", response.getErrorInfo());
                // Example: getErrorInfo() "no products" yields onPresenterResult(140, -1) with msg
                // "no products".
                presenter.view.get().onPresenterResult(140, -1, bundle);
            }
        }
    }

    @Override
    protected void onError(String errorMessage) {

    }


}
