/*
 * Handles the stock detail response started by RemoteDataSource.fetchStockDetail and sends one
 * result to the source's weakly held view. Success sends 153 with 0 and the detail under
 * BUNDLE_KEY. A failure or error sends 153 with -1 and a "msg", and an expired response sends 173
 * with -99. If the view has gone, nothing is sent.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StockDetialEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class StockDetailObserver extends CommonObserver<CommonRespBean<StockDetialEntity>> {
    final RemoteDataSource presenter;
    /**
     * Holds resourceContext, which is read only in onError for connect_err.
     */
    final Context context;

    /**
     * context goes to the base class, and resourceContext supplies the connect_err text.
     */
    StockDetailObserver(RemoteDataSource presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<StockDetialEntity> data) {
        if (data.isSucceed()) {
            // Checked before the bundle is built, so nothing is allocated when the view has gone.
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable(RemoteDataSource.BUNDLE_KEY, data.getData());
            presenter.viewRef.get().onPresenterResult(153, 0, bundle);
        } else if (data.isExpire()) {
            if (presenter.viewRef.get() != null) {
                presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else {
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", data.getErrorInfo());
            presenter.viewRef.get().onPresenterResult(153, -1, bundle);
        }
    }

    @Override
    protected void onError(String err) {
        if (presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            // A transport failure uses the same 153 and -1 pair as a server failure, differing
            // only in the msg text.
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.viewRef.get().onPresenterResult(153, -1, bundle);
        }
    }
}
