/*
 * Routes a StockYkTableEntity response to the view held by a RemoteDataSource under code 166,
 * following the same branches as the detail observer with code 167. Success sends 0 with the data
 * in a Bundle under RemoteDataSource.BUNDLE_KEY, and a failed response sends -1 with the
 * response's error text under "msg". A transport error sends -1 with connect_err. An expired
 * session sends 173 with -99. No call is made when viewRef yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StockYkTableEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class StockYkTableObserver extends CommonObserver<CommonRespBean<StockYkTableEntity>> {
    final RemoteDataSource presenter;
    final Context context;

    StockYkTableObserver(RemoteDataSource presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<StockYkTableEntity> commonRespBean) {
        // Success is tested first, so isExpire is only consulted for unsuccessful responses.
        if (commonRespBean.isSucceed()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(RemoteDataSource.BUNDLE_KEY, commonRespBean.getData());
            if (presenter.viewRef.get() == null) return;
            presenter.viewRef.get().onPresenterResult(166, 0, bundle);
        } else if (commonRespBean.isExpire()) {
            // session expired
            if (presenter.viewRef.get() != null)
                presenter.viewRef.get().onPresenterResult(173, -99, null);
        } else {
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", commonRespBean.getErrorInfo());
            presenter.viewRef.get().onPresenterResult(166, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.viewRef.get() == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("msg", context.getString(R.string.connect_err));
        presenter.viewRef.get().onPresenterResult(166, -1, bundle);
    }
}
