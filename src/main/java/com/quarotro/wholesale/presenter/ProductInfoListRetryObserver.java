/*
 * Handles a product info list response in the same way as ProductInfoListObserver, sending code
 * 158 to the view held by RemoteDataSource. As a result, the view cannot tell which of the two
 * observers produced a result.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class ProductInfoListRetryObserver extends CommonObserver<CommonRespBean<List<ProductInfoListBean>>> {
    final RemoteDataSource presenter;

    ProductInfoListRetryObserver(RemoteDataSource presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<ProductInfoListBean>> respBean) {
        if (respBean.isSucceed()) {
            // Success checks the view before building the bundle, then passes the whole wrapper
            // under RemoteDataSource.BUNDLE_KEY with 0.
            if (null == presenter.viewRef.get()) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable(RemoteDataSource.BUNDLE_KEY, respBean);
            presenter.viewRef.get().onPresenterResult(158, 0, bundle);
        } else if (respBean.isExpire()) {
            // Only reached when isSucceed() is false; an expired session sends 173 with -99 and no
            // bundle.
            if (presenter.viewRef.get() != null)
                presenter.viewRef.get().onPresenterResult(173, -99, null);
        } else {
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
