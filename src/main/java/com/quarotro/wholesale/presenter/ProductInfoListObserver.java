/*
 * Converts a product info list response into a single onPresenterResult call on the view held by
 * RemoteDataSource. Success and server failure share a code, and an expired session is sent as 173
 * with -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

/**
 * Sends the product info list response to a ReviewView under 158, for searchProducts and
 * searchProductsV2 alike.
 */
class ProductInfoListObserver extends CommonObserver<CommonRespBean<List<ProductInfoListBean>>> {
    final RemoteDataSource presenter;

    ProductInfoListObserver(RemoteDataSource presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<ProductInfoListBean>> respBean) {
        if (respBean.isSucceed()) {
            // The view is checked first, so the bundle is built only when there is a receiver; the
            // full response wrapper goes under RemoteDataSource.BUNDLE_KEY.
            if (null == presenter.viewRef.get()) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable(RemoteDataSource.BUNDLE_KEY, respBean);
            presenter.viewRef.get().onPresenterResult(158, 0, bundle);
        } else if (respBean.isExpire()) {
            if (presenter.viewRef.get() != null)
                presenter.viewRef.get().onPresenterResult(173, -99, null);
        } else {
            // A server failure reuses the success code with -1, so the view must branch on the
            // second argument and read "msg" only in that case.
            if (null == presenter.viewRef.get()) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", respBean.getErrorInfo());
            presenter.viewRef.get().onPresenterResult(158, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {

    }

}
