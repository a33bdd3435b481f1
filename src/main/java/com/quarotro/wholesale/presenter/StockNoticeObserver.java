/*
 * Passes the StockNoticeEntity from a request to the RemoteDataSource's viewRef view under result
 * code 155. Success stores getData under RemoteDataSource.BUNDLE_KEY with status 0. A server
 * failure sends getErrorInfo under "msg" with status -1, and expiry is reported as code 173 with
 * status -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.StockNoticeEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.quarotro.wholesale.contract.ReviewView;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class StockNoticeObserver extends CommonObserver<CommonRespBean<StockNoticeEntity>> {
    final RemoteDataSource presenter;

    StockNoticeObserver(RemoteDataSource remoteDataSource, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = remoteDataSource;
    }

    @Override
    protected void onSuccess(CommonRespBean<StockNoticeEntity> result) {
        // isSucceed is checked before isExpire, so only responses that fail both checks reach the
        // error branch.
        if (result.isSucceed()) {
            if (this.presenter.viewRef.get() == null) {
                return;
            }
            Bundle b = new Bundle();
            // The value under BUNDLE_KEY is the entity itself. Other RemoteDataSource observers
            // put different types under this key, so the view must choose its cast by result code.
            b.putSerializable(RemoteDataSource.BUNDLE_KEY, result.getData());
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(155, 0, b);
            }
        } else if (result.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            Bundle b = new Bundle();
            b.putString("msg", result.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(155, -1, b);
        }
    }

    @Override
    protected void onError(String error) {
    }
}
