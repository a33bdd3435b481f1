/*
 * Sends the provider list from listProviders to the RemoteDataSource view as result 114 with 0,
 * storing the data under RemoteDataSource.BUNDLE_KEY. An expired response reports 173 with -99.
 * Other failed responses report 114 with -1 and the server text under "msg".
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.FactoryEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * 读取供货商列表观察者
 */
class FactoryObserver extends CommonObserver<CommonRespBean<FactoryEntity>> {
    /**
     * Named presenter, but it holds the RemoteDataSource whose weak view reference receives the
     * results.
     */
    final RemoteDataSource presenter;

    FactoryObserver(RemoteDataSource presenter, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<FactoryEntity> data) {
        if (data.isSucceed()) {
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            // The key is the shared public constant, so the view reads the data back with the same
            // RemoteDataSource.BUNDLE_KEY.
            bundle.putSerializable(RemoteDataSource.BUNDLE_KEY, data.getData());
            if (presenter.viewRef.get() == null) return;
            presenter.viewRef.get().onPresenterResult(114, 0, bundle);
        } else if (data.isExpire()) {
            if (presenter.viewRef.get() != null) {
                presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else {
            if (presenter.viewRef.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("msg", data.getErrorInfo());
            presenter.viewRef.get().onPresenterResult(114, -1, bundle);
        }
    }

    @Override
    protected void onError(String err) {

    }
}
