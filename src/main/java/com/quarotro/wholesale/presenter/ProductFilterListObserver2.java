/*
 * Reports a filter-list response to the ProductDetailPresenter's view under code 118. Success
 * stores the whole CommonRespBean, status and list together, under ProductDetailPresenter.TAG with
 * result 0. A non-expired refusal sends -1 with getErrorInfo() as "msg", and expiry sends 173/-99.
 * Its onSuccess steps match ProductFilterObserver, so a view listening on 118 gets the same bundle
 * layout from either class.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class ProductFilterListObserver2 extends CommonObserver<CommonRespBean<List<ProductFliterEntity>>> {


    final ProductDetailPresenter presenter;

    ProductFilterListObserver2(ProductDetailPresenter presenter,
                               Context context,
                               String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }




    @Override
    protected void onSuccess(CommonRespBean<List<ProductFliterEntity>> response) {
        Bundle bundle;
        // isSucceed decides first, and isExpire is consulted only for responses that did not
        // succeed.
        if (response.isSucceed()) {
            bundle = new Bundle();
            // putSerializable takes only Serializable values, so CommonRespBean must implement it.
            // The view has to cast back to the wrapper and call getData() for the list.
            bundle.putSerializable(ProductDetailPresenter.TAG, response);
            // The bundle is built before this check, so with no view it is created and then
            // discarded.
            if (presenter.view.get() == null) {
                return;
            }
            presenter.view.get().onPresenterResult(118, 0, bundle);
        } else {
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
                // Example: getErrorInfo() "no filters" gives onPresenterResult(118, -1) with msg
                // "no filters".
                presenter.view.get().onPresenterResult(118, -1, bundle);
            }
        }
    }

    @Override
    protected void onError(String errorMessage) {
        presenter.view.get();
    }
}
