/*
 * Delivers a product-list response to ProductPresenter's view under code 140. Success hands over
 * the whole response under ProductPresenter.TAG, an expired session reports 173 with -99, and
 * other server failures report -1 with the error text. No Context field is kept because no branch
 * needs a string resource.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class ProductListSaveObserver extends CommonObserver<CommonRespBean<List<ProductInfoListBean>>> {
    final ProductPresenter presenter;

    ProductListSaveObserver(ProductPresenter p, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = p;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<ProductInfoListBean>> t) {
        Bundle resultBundle;
        if (t.isSucceed()) {
            if (this.presenter.view.get() == null) {
                return;
            }
            resultBundle = new Bundle();
            resultBundle.putSerializable(ProductPresenter.TAG, t);
            // Code 140 separates this observer's results from the 247 used by the load and refresh
            // observers, which share the same response type.
            this.presenter.view.get().onPresenterResult(140, 0, resultBundle);
        } else if (t.isExpire()) {
            // login session expired
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            resultBundle = new Bundle();
            resultBundle.putString("msg", t.getErrorInfo());
            this.presenter.view.get().onPresenterResult(140, -1, resultBundle);
        }
    }

    /**
     * The body is empty, so a network failure produces no onPresenterResult call at all: the view
     * receives neither 140 nor 173.
     */
    @Override
    protected void onError(String e) {
    }
}
