/*
 * Sends a product info list response to the view held by a RemoteDataSource under code 140, with
 * the session-expired case mapped to 173 and -99. On success the whole CommonRespBean, not just
 * its list, is put into a Bundle under RemoteDataSource.BUNDLE_KEY, so the view unpacks the list
 * itself. A failed response sends -1 with the error text under "msg".
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.List;

class ProductInfoListObserver3 extends CommonObserver<CommonRespBean<List<ProductInfoListBean>>> {
    /**
     * The receiving view is reached through this object's viewRef.
     */
    final RemoteDataSource presenter;

    ProductInfoListObserver3(RemoteDataSource presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<List<ProductInfoListBean>> commonRespBean) {
        if (commonRespBean.isSucceed()) {
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable(RemoteDataSource.BUNDLE_KEY, commonRespBean);
            presenter.viewRef.get().onPresenterResult(140, 0, bundle);
        } else if (commonRespBean.isExpire()) {
            // session expired
            if (presenter.viewRef.get() != null)
                presenter.viewRef.get().onPresenterResult(173, -99, null);
        } else {
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", commonRespBean.getErrorInfo());
            presenter.viewRef.get().onPresenterResult(140, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
    }
}
