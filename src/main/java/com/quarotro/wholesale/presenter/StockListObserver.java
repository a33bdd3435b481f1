/*
 * Delivers the stock preview list requested by RemoteDataSource.fetchPreviewList to that source's
 * view as 152 with 0, with the StockListEntity under BUNDLE_KEY. A server failure or a transport
 * error sends 152 with -1 and a "msg" string. An expired response sends 173 with -99. Nothing is
 * sent once the weak view reference is cleared.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StockListEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * 读取库存清单观察者
 */
class StockListObserver extends CommonObserver<CommonRespBean<StockListEntity>> {
    final RemoteDataSource presenter;
    /**
     * Set from resourceContext, and used only for the connect_err string in onError.
     */
    final Context context;

    StockListObserver(RemoteDataSource presenter, Context context, String message, boolean showProgress, boolean closeProgress, Context resourceContext) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = resourceContext;
    }

    @Override
    protected void onSuccess(CommonRespBean<StockListEntity> data) {
        // Success is tested before expiry, so a response flagged both ways still delivers its
        // list.
        if (data.isSucceed()) {
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable(RemoteDataSource.BUNDLE_KEY, data.getData());
            presenter.viewRef.get().onPresenterResult(152, 0, bundle);
        } else if (data.isExpire()) {
            if (presenter.viewRef.get() != null) {
                presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else {
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", data.getErrorInfo());
            presenter.viewRef.get().onPresenterResult(152, -1, bundle);
        }
    }

    @Override
    protected void onError(String err) {
        if (presenter.viewRef.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", context.getString(R.string.connect_err));
            presenter.viewRef.get().onPresenterResult(152, -1, bundle);
        }
    }
}
