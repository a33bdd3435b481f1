/*
 * Sends the StockFlowListEntity from a stock-flow request to the RemoteDataSource's viewRef view
 * under result code 154. Success places getData under RemoteDataSource.BUNDLE_KEY with status 0. A
 * server failure places getErrorInfo under "msg" with status -1, and expiry is reported as code
 * 173 with status -99.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.os.Bundle;

import com.quarotro.wholesale.bean.StockFlowListEntity;
import com.quarotro.wholesale.http.CommonObserver;
import com.quarotro.wholesale.contract.ReviewView;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class StockFlowListObserver extends CommonObserver<CommonRespBean<StockFlowListEntity>> {
    final RemoteDataSource presenter;

    StockFlowListObserver(RemoteDataSource remoteDataSource, Context context, String message, boolean showProgress, boolean closeProgress) {
        super(context, message, showProgress, closeProgress);
        this.presenter = remoteDataSource;
    }

    @Override
    protected void onSuccess(CommonRespBean<StockFlowListEntity> result) {
        if (result.isSucceed()) {
            // Returns before allocating the bundle when the view is gone.
            if (this.presenter.viewRef.get() == null) {
                return;
            }
            Bundle data = new Bundle();
            // The payload is stored rather than the response, under the same key where
            // ProductFilterObserver2 puts a whole response. The value's type therefore depends on
            // the code: 154 carries a StockFlowListEntity.
            data.putSerializable(RemoteDataSource.BUNDLE_KEY, result.getData());
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(154, 0, data);
            }
        } else if (result.isExpire()) {
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().onPresenterResult(173, -99, null);
            }
        } else if (this.presenter.viewRef.get() != null) {
            Bundle b = new Bundle();
            b.putString("msg", result.getErrorInfo());
            this.presenter.viewRef.get().onPresenterResult(154, -1, b);
        }
    }

    @Override
    protected void onError(String error) {
    }
}
