/*
 * Routes a StockYkTableDetialEntity response to the view held by a RemoteDataSource under code
 * 167. Success sends 0 with the entity from getData() in a Bundle under
 * RemoteDataSource.BUNDLE_KEY, and a failed response sends -1 with the response's error text under
 * "msg". A transport error sends -1 with the connect_err string from resourceContext. An expired
 * session sends 173 with -99. Every send is skipped if viewRef yields null.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StockYkTableDetialEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class StockYkDetailObserver extends CommonObserver<CommonRespBean<StockYkTableDetialEntity>> {
    final RemoteDataSource presenter;
    final Context context;

    /**
     * context is passed to the base observer, while resourceContext is kept for the connect_err
     * lookup.
     */
    StockYkDetailObserver(RemoteDataSource presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<StockYkTableDetialEntity> commonRespBean) {
        if (commonRespBean.isSucceed()) {
            // The Bundle is built before the view check, so it is created even when no view will
            // receive it.
            Bundle bundle = new Bundle();
            bundle.putSerializable(RemoteDataSource.BUNDLE_KEY, commonRespBean.getData());
            if (presenter.viewRef.get() == null) return;
            presenter.viewRef.get().onPresenterResult(167, 0, bundle);
        } else if (commonRespBean.isExpire()) {
            // session expired
            if (presenter.viewRef.get() != null)
                presenter.viewRef.get().onPresenterResult(173, -99, null);
        } else {
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", commonRespBean.getErrorInfo());
            presenter.viewRef.get().onPresenterResult(167, -1, bundle);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        if (presenter.viewRef.get() == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("msg", context.getString(R.string.connect_err));
        presenter.viewRef.get().onPresenterResult(167, -1, bundle);
    }
}
