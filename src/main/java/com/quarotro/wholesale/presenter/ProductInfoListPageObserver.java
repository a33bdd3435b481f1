/*
 * Delivers a product info list response to the view held by RemoteDataSource under code 149, not
 * the 158 used by the other product info list observers, so the view can tell the two results
 * apart. An expired session is sent as 173 with -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class ProductInfoListPageObserver extends CommonObserver<CommonRespBean<List<ProductInfoListBean>>> {
    final RemoteDataSource presenter;

    ProductInfoListPageObserver(RemoteDataSource presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<ProductInfoListBean>> respBean) {
        if (respBean.isSucceed()) {
            if (null == presenter.viewRef.get()) return;
            Bundle bundle = new Bundle();
            // Stores the whole response wrapper, as the other product info list observers do, and
            // passes 0.
            bundle.putSerializable(RemoteDataSource.BUNDLE_KEY, respBean);
            presenter.viewRef.get().onPresenterResult(149, 0, bundle);
        } else if (respBean.isExpire()) {
            if (presenter.viewRef.get() != null)
                presenter.viewRef.get().onPresenterResult(173, -99, null);
        } else {
            // A server failure keeps 149 and sets -1, with getErrorInfo() as "msg".
            if (null == presenter.viewRef.get()) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", respBean.getErrorInfo());
            presenter.viewRef.get().onPresenterResult(149, -1, bundle);
        }
    }

    @Override
    protected void onError(String error) {

    }

}
