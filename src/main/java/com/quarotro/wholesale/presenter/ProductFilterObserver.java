/*
 * Maps a filter-list response onto the ProductDetailPresenter's view. Success hands the response
 * over in a bundle with result 0. A non-expired refusal sends -1 with getErrorInfo() as "msg", and
 * an expired response sends the shared 173/-99 pair with no bundle. Each callback is preceded by a
 * null check on the presenter's view reference. Its onSuccess is step for step the same as in
 * ProductFilterListObserver2.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

/**
 * Used by getProductFilter and getFilterCondition: filter entries go to the product-detail view under code 118,
 * inside the full response stored under ProductDetailPresenter.TAG.
 */
class ProductFilterObserver extends CommonObserver<CommonRespBean<List<ProductFliterEntity>>> {


    final ProductDetailPresenter presenter;

    ProductFilterObserver(ProductDetailPresenter presenter,
                          Context context,
                          String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }


    @Override
    protected void onSuccess(CommonRespBean<List<ProductFliterEntity>> response) {
        Bundle bundle;
        if (response.isSucceed()) {
            bundle = new Bundle();
            // The wrapper, not getData(), is stored, and putSerializable accepts it only because
            // CommonRespBean is Serializable.
            bundle.putSerializable(ProductDetailPresenter.TAG, response);
            // With no view, the bundle built just above is dropped and no callback is made.
            if (presenter.view.get() == null) {
                return;
            }
            presenter.view.get().onPresenterResult(118, 0, bundle);
        } else {
            // Only responses with isSucceed() false get here, so expiry never overrides a success.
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
                // Example: a refusal whose getErrorInfo() is "bad category" reaches the view as
                // onPresenterResult(118, -1) with msg "bad category".
                presenter.view.get().onPresenterResult(118, -1, bundle);
            }
        }
    }

    @Override
    protected void onError(String errorMessage) {
        presenter.view.get();
    }
}
