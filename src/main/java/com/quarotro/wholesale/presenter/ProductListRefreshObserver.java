/*
 * Relays a product-list response to the view held by ProductPresenter. onSuccess chooses its
 * branch by testing isSucceed first and then isExpire, so a response with both flags set is
 * treated as a success. onError covers a request that produced no response, and every branch skips
 * the callback when the view reference has been cleared.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

/**
 * Reports a product-list response to the OrderView under code 247. findProductsForLookup and
 * findShopProductsListForLookup both report through it, so the view cannot tell the two apart by code.
 */
class ProductListRefreshObserver extends CommonObserver<CommonRespBean<List<ProductInfoListBean>>> {
    final ProductPresenter presenter;
    /**
     * This is resourceContext, distinct from the context passed to super, and it serves only the
     * string lookup in onError.
     */
    final Context context;

    ProductListRefreshObserver(ProductPresenter p, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = p;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<ProductInfoListBean>> t) {
        Bundle resultBundle;
        if (t.isSucceed()) {
            if (this.presenter.view.get() == null) {
                return;
            }
            resultBundle = new Bundle();
            // Status 0 comes with the response wrapper under ProductPresenter.TAG, while the -1
            // paths carry only "msg", so the view tells them apart by status rather than by bundle
            // key.
            resultBundle.putSerializable(ProductPresenter.TAG, t);
            this.presenter.view.get().onPresenterResult(247, 0, resultBundle);
        } else if (t.isExpire()) {
            // login session expired
            if (this.presenter.view.get() != null) {
                this.presenter.view.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.view.get() != null) {
            resultBundle = new Bundle();
            resultBundle.putString("msg", t.getErrorInfo());
            this.presenter.view.get().onPresenterResult(247, -1, resultBundle);
        }
    }

    @Override
    protected void onError(String e) {
        if (this.presenter.view.get() != null) {
            Bundle resultBundle = new Bundle();
            // Network errors carry only the connect_err text from resourceContext; e is dropped.
            resultBundle.putString("msg", this.context.getString(R.string.connect_err));
            this.presenter.view.get().onPresenterResult(247, -1, resultBundle);
        }
    }
}
